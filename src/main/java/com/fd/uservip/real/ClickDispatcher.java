/*
 * Routes one click to an action chosen by an integer kind, so that one listener class serves
 * several screens and dialogs. The owner is stored as a context-menu listener because activities
 * and dialogs both implement that interface. In onClick it is cast back to the concrete type that
 * the kind expects.
 */
package com.fd.uservip.real;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final View.OnCreateContextMenuListener target;
    public ClickDispatcher(android.view.View.OnCreateContextMenuListener listener, int kind) {
        this.kind = kind;
        this.target = listener;
    }
    @Override
    public final void onClick(android.view.View view) {
        android.view.View.OnCreateContextMenuListener owner = this.target;
        // The kind and the owner must agree: kind 0 needs a RealDialog, kinds 2 to 6 need the
        // matching activity, kind 7 needs the voice tab fragment and kind 8 needs an AlertDialog.
        // A mismatched pair throws ClassCastException.
        switch(this.kind) {
            case 0:
                com.fd.uservip.real.RealDialog.handleClick(((com.fd.uservip.real.RealDialog) owner), view);
                return;
            case 2:
                int helpCode = com.fd.voice.activity.HelpDetailActivity.requestCode;
                ((com.fd.voice.activity.HelpDetailActivity) owner).finish();
                return;
            case 3:
                ((com.fd.voice.activity.PrivacyActivity) owner).finish();
                return;
            case 4:
                ((com.fd.voice.activity.RecordFilesActivity) owner).finish();
                return;
            case 5:
                ((com.fd.voice.activity.UserActivity) owner).finish();
                return;
            case 6:
                ((com.fd.voice.activity.VipUserActivity) owner).finish();
                return;
            case 7:
                com.fd.voice.fragment.TabVocieFragment.openVoicePackActivity(((com.fd.voice.fragment.TabVocieFragment) owner), view);
                return;
            case 8:
                ((android.app.AlertDialog) owner).dismiss();
                return;
            // Kind 1 and any value not listed above land here, so the owner must then be an
            // AnsActivity.
            default:
                ((com.fd.uservip.activity.AnsActivity) owner).finish();
                return;
        }
    }
}
