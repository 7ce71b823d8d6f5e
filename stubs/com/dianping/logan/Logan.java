// Stand-in for the Logan log library's Logan (com.dianping.logan): init and w only. Each w appends
// one plain text line "time\ttype\tlog" to the file "logan.log" in the configured path; before
// init nothing is written.
package com.dianping.logan;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Logan {
    private static volatile File logFile;

    public static void init(LoganConfig config) {
        File dir = new File(config.path);
        dir.mkdirs();
        logFile = new File(dir, "logan.log");
    }

    public static synchronized void w(String log, int type) {
        File file = logFile;
        if (file == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(time + "\t" + type + "\t" + log + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
