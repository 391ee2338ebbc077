package tts;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the cloud text-to-speech service behind the AI voices (its SDK is not served):
 * speaks the text with Debian's /usr/bin/espeak-ng, in an espeak voice, pitch and speed picked
 * for the voice name, and writes it to the output file (format by its extension) with ffmpeg.
 * Blocking; call it off the main thread.
 */
public final class SpeechSynthesizer {

    private SpeechSynthesizer() {
    }

    public static void synthesize(String text, String voice, String outPath) throws IOException, InterruptedException {
        String[] v = voiceOf(voice);
        File wav = File.createTempFile("tts", ".wav");
        try {
            Process speak = new ProcessBuilder("/usr/bin/espeak-ng", "-v", v[0], "-p", v[1], "-s", v[2],
                    "-w", wav.getPath()).redirectErrorStream(true).start();
            try (OutputStream in = speak.getOutputStream()) {
                in.write(text.getBytes(StandardCharsets.UTF_8));
            }
            speak.getInputStream().readAllBytes();
            if (speak.waitFor() != 0) {
                throw new IOException("espeak-ng failed for voice " + voice);
            }
            Process encode = new ProcessBuilder("/usr/bin/ffmpeg", "-nostdin", "-v", "error", "-y", "-i", wav.getPath(),
                    outPath).redirectErrorStream(true).start();
            String err = new String(encode.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (encode.waitFor() != 0) {
                throw new IOException("ffmpeg failed: " + err);
            }
        } finally {
            wav.delete();
        }
    }

    /** espeak voice, pitch (0-99), words per minute. */
    private static String[] voiceOf(String voice) {
        switch (voice == null ? "" : voice) {
            case "zhimiao_emo":
                return new String[]{"cmn+f2", "60", "170"};
            case "zhibing_emo":
                return new String[]{"cmn+m3", "40", "170"};
            case "zhifeng_emo":
                return new String[]{"cmn+m1", "30", "160"};
            case "sicheng":
                return new String[]{"cmn+m2", "45", "165"};
            case "aiwei":
                return new String[]{"cmn+f4", "85", "180"};
            case "taozi":
                return new String[]{"yue+f2", "60", "170"};
            case "aiqi":
                return new String[]{"cmn+f3", "55", "150"};
            case "rosa":
                return new String[]{"cmn+f1", "45", "165"};
            case "maoxiaomei":
                return new String[]{"cmn+f5", "50", "150"};
            case "zhitian_emo":
                return new String[]{"cmn+f4", "70", "160"};
            case "stanley":
                return new String[]{"cmn+m4", "30", "160"};
            case "xiaogang":
                return new String[]{"cmn+m6", "25", "150"};
            case "kenny":
                return new String[]{"cmn+m5", "20", "140"};
            default:
                return new String[]{"cmn+f2", "55", "175"};
        }
    }
}
