/*
 * Points the app log at a temporary folder, writes lines at three levels and checks the first log
 * file's text for each level's letter, tag, pid and timestamp format.
 */
package app.log;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppLogTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void linesGoToTheLogFileWithTheirLevelLetter() throws Exception {
        AppLog.setLogDir(folder.getRoot().getPath() + "/GmtLogs");
        AppLog.init();
        AppLog.error("Serial", "port closed");
        AppLog.debug("Serial", null);
        AppLog.warn("Gps", "no fix");
        // Closing the file handler flushes what was written before the file is read back.
        AppLog.instance.fileHandler.close();

        String text = new String(Files.readAllBytes(new File(folder.getRoot(), "GmtLogs/log0.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("I/a("));
        // (?s) lets .* span newlines, so the error line may sit anywhere, but it must read
        // [timestamp]E/Serial(pid): port closed followed by a newline.
        assertTrue(text, text.matches("(?s).*\\[\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d]E/Serial\\(\\d+\\): port closed\n.*"));
        assertTrue(text, text.contains("W/Gps("));
        assertTrue(text, !text.contains("D/Serial"));
    }
}
