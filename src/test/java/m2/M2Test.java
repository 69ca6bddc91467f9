/*
 * Tests drive a fresh M2 window built before each test and disposed after it, with any PDFs in
 * m2.path deleted afterwards. Swing actions run on the event thread through invokeAndWait, mostly
 * via go, which selects a row, fills the fields and clicks btn. awaitRecorded then polls
 * target/recorded.txt for a line ending with the expected file or link. The exit test installs a
 * security manager that records the exit status and throws, and removes it in finally so it does
 * not outlive that test.
 */
package m2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the window as main makes it. The desktop's default PDF viewer and browser are the recorder
 * in src/test/resources/xdg, which appends what it is given to target/recorded.txt.
 */
public class M2Test {

    static final Path RECORDED = Paths.get("target", "recorded.txt");

    M2 m2;

    @Before
    public void start() throws Exception {
        // Deleting the record first means awaitRecorded can only match lines written during this
        // test.
        Files.deleteIfExists(RECORDED);
        m2 = new M2();
    }

    @After
    public void stop() throws Exception {
        SwingUtilities.invokeAndWait(() -> m2.dispose());
        // Removes PDFs left by tests that never close the window, so later file-existence checks
        // start clean.
        for (File f : new File(m2.path).listFiles((dir, name) -> name.endsWith(".pdf"))) {
            f.delete();
        }
    }

    @Test
    public void startShowsTitleAndChapterList() {
        assertTrue(m2.getTitle().startsWith("M4 Solution Bank"));
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < m2.list.getModel().getSize(); i++) {
            rows.add(m2.list.getModel().getElementAt(i));
        }
        assertEquals(List.of("Chapter 1", "Chapter 2", "Chapter 3", "Chapter 4", "Chapter 5",
                "Review Exercise 1", "Review Exercise 2"), rows);
    }

    @Test
    public void qNumberTakesDigitsOnly() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // Each call passes through the digit filter; "a" and "3x" are refused whole, so the 3
            // in "3x" is not kept and the text stays "12".
            m2.nu.replaceSelection("1");
            m2.nu.replaceSelection("2");
            m2.nu.replaceSelection("a");
            m2.nu.replaceSelection("3x");
        });
        assertEquals("12", m2.nu.getText());
    }

    @Test
    public void linkClickOpensPageInBrowser() throws Exception {
        JLabel updates = null;
        // Keeps the last JLabel whose text contains "Updates"; if none matches, label stays null
        // and the dispatch fails.
        for (Component c : m2.getContentPane().getComponents()) {
            if (c instanceof JLabel && ((JLabel) c).getText().contains("Updates")) {
                updates = (JLabel) c;
            }
        }
        JLabel label = updates;
        // A synthetic MOUSE_CLICKED with click count 1 at (5,5) reaches the link's listener
        // without a real pointer.
        SwingUtilities.invokeAndWait(() -> label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
        awaitRecorded("http://links.example/updates");
    }

    @Test
    public void goOpensChapterPdf() throws Exception {
        go(1, "B", "5");
        // Row 1 is "Chapter 2", so chapter 2, letter B lower-cased and number 5 give m4_2_b_5.pdf.
        assertTrue(new File(m2.path + "m4_2_b_5.pdf").isFile());
        awaitRecorded("m4_2_b_5.pdf");
    }

    @Test
    public void reviewRowHidesExAndOpensItsPdf() throws Exception {
        SwingUtilities.invokeAndWait(() -> m2.ex.setText("C"));
        assertEquals("C", m2.ex.getText());
        // Row 5 is "Review Exercise 1"; null leaves ex as "C", yet the expected m4_rev1_a_7.pdf
        // and ex reset to "A" show the review row discards the typed letter.
        go(5, null, "7");
        assertFalse(m2.ex.isVisible());
        assertEquals("A", m2.ex.getText());
        awaitRecorded("m4_rev1_a_7.pdf");
    }

    @Test
    public void nameNotInBankShowsMessageAndWritesNothing() throws Exception {
        // invokeLater is used because the modal message blocks until dismissed; the loop then
        // polls up to 100 times, 100 ms apart, for a showing JDialog.
        SwingUtilities.invokeLater(() -> m2.btn.doClick());
        JDialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    dialog = (JDialog) w;
                }
            }
        }
        if (dialog == null) {
            fail("no message shown");
        }
        JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
        assertTrue(pane.getMessage().toString().startsWith("doesn't exist"));
        JDialog shown = dialog;
        SwingUtilities.invokeAndWait(() -> shown.dispose());
        // With the default row, letter A and an empty Q number, the name m4_1_a_.pdf must not have
        // been written.
        assertFalse(new File(m2.path + "m4_1_a_.pdf").exists());
    }

    @Test
    public void closingDeletesExtractedPdfsThenExits() throws Exception {
        go(0, "A", "1");
        go(3, "C", "6");
        File first = new File(m2.path + "m4_1_a_1.pdf");
        File second = new File(m2.path + "m4_4_c_6.pdf");
        assertTrue(first.isFile() && second.isFile());
        int[] exitStatus = {-1};
        // checkPermission is empty so resetting the manager in finally is allowed; checkExit
        // records the status and throws so the JVM survives.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit refused in the test");
            }
        });
        try {
            SwingUtilities.invokeAndWait(() -> m2.dispatchEvent(new WindowEvent(m2, WindowEvent.WINDOW_CLOSING)));
            fail("no exit");
        } catch (InvocationTargetException e) {
            assertTrue(e.getCause() instanceof SecurityException);
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(0, exitStatus[0]);
        assertFalse(first.exists() || second.exists());
    }

    // selects a list row, types the exercise letter (unless null) and Q number, and presses Go!
    void go(int row, String exercise, String number) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            m2.list.setSelectedIndex(row);
            if (exercise != null) {
                m2.ex.setText(exercise);
            }
            m2.nu.setText(number);
            m2.btn.doClick();
        });
    }

    void awaitRecorded(String ending) throws Exception {
        // Up to 100 polls 100 ms apart, about ten seconds, since the recorder appends from outside
        // this thread.
        for (int i = 0; i < 100; i++) {
            if (Files.exists(RECORDED)) {
                for (String line : Files.readAllLines(RECORDED)) {
                    if (line.endsWith(ending)) {
                        return;
                    }
                }
            }
            Thread.sleep(100);
        }
        fail("the desktop's handler was not given " + ending);
    }
}
