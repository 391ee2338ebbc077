package io.microshow.aisound;

import org.fmod.FMOD;

import java.io.IOException;

/**
 * Stand-in for AiSound (FMOD voice effects, native code not served): renders the voice effect of
 * a type into a file with Debian's /usr/bin/ffmpeg audio filters. Blocking; call it off the main
 * thread.
 */
public final class AiSound {

    private AiSound() {
    }

    /**
     * Types as the voice lists use them: 1 lolita, 2 uncle, 3 thriller, 4 funny, 5 ethereal,
     * 6 chorus, 7 tremolo, 8 male, 9 female; anything else is copied unchanged.
     * Returns 0 on success, else ffmpeg's exit code (-1 while FMOD is not set up).
     */
    public static int saveSound(String path, String savePath, int type) throws IOException, InterruptedException {
        if (!FMOD.checkInit()) {
            return -1;
        }
        Process process = new ProcessBuilder("/usr/bin/ffmpeg", "-nostdin", "-v", "error", "-y", "-i", path,
                "-af", filter(type), "-f", "mp3", savePath).redirectErrorStream(true).start();
        process.getInputStream().readAllBytes();
        return process.waitFor();
    }

    private static String filter(int type) {
        switch (type) {
            case 1:
                return pitch(1.5);
            case 2:
                return pitch(0.8);
            case 3:
                return pitch(0.7) + ",aecho=0.8:0.88:60:0.4";
            case 4:
                // no tempo correction: higher and faster
                return "aresample=44100,asetrate=70560,aresample=44100";
            case 5:
                return "aecho=0.8:0.9:1000|1800:0.3|0.25";
            case 6:
                return "chorus=0.5:0.9:50|60|40:0.4|0.32|0.3:0.25|0.4|0.3:2|2.3|1.3";
            case 7:
                return "tremolo=f=8:d=0.6";
            case 8:
                return pitch(0.85);
            case 9:
                return pitch(1.25);
            default:
                return "anull";
        }
    }

    /** Pitch by a factor at the same speed: resample to a fixed rate, relabel it, undo the tempo. */
    private static String pitch(double factor) {
        return "aresample=44100,asetrate=" + Math.round(44100 * factor) + ",aresample=44100,atempo=" + (1 / factor);
    }
}
