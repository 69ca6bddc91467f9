/*
 * Builds a Swing window where the user picks a chapter, an exercise letter and a question number,
 * then extracts the matching PDF and opens it in the desktop's default viewer. The PDF is a
 * class-path resource under pdfs/, resolved relative to the m2 package, and it is copied into the
 * code-source directory. The constructor runs init, which places the text fields, button, links
 * and chapter list with absolute bounds. Inside init, getFiles derives paperName and the chapter
 * codes from the fixed name list in declareNames before addlist builds the list from them. The Go!
 * button joins paperName, chapter code, lowercased letter and number into a file name, which open
 * checks against names. Each extracted file is recorded in pdfFiles and deleted when the window
 * closes.
 */
package m2;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.MaskFormatter;

public class M2 extends JFrame {

    // directory holding the running code source, used for the extracted pdfs
    String path = URLDecoder.decode(getClass().getProtectionDomain().getCodeSource().getLocation().getPath(), "utf-8").substring(0, URLDecoder.decode(getClass().getProtectionDomain().getCodeSource().getLocation().getPath(), "utf-8").lastIndexOf('/')+1);
    /**
     * Extracted files waiting to be deleted when the window closes. Only slots 0 to num-1 are
     * filled, and open grows the array when it runs out of slots.
     */
    File pdfFiles[] = new File[621];
    int num = 0;
    /**
     * Chapter codes as strings such as "1" or "21", filled by getFiles. List row i shows
     * chapterTitles[i], and the Go! button reads chapters.get(i) for that row, so the two must
     * stay in the same order.
     */
    ArrayList chapters = new ArrayList();
    int x;
    JList list;
    JTextField ex;
    JTextField nu;
    /**
     * Display labels built by editChapterTitles, one per entry of chapters at the same index. A
     * code it does not recognise leaves a null entry.
     */
    Object[] chapterTitles;
    /**
     * Keeps the full practice-paper file-name segment, one starting with mex, so the button can
     * turn code 24 back into the text the file names use.
     */
    String MEX;
    /**
     * Every bundled PDF name. open refuses any name not in this list, so a PDF added to the
     * resources must also be added in declareNames.
     */
    ArrayList names = new ArrayList();
    JLabel exLabel = new JLabel("Ex name  :");
    JLabel nuLabel = new JLabel("Q  number:");
    /**
     * Text before the first underscore of the first name, for example m4. It is the file-name
     * prefix for every lookup and also appears in the window title.
     */
    String paperName;

    /**
     * Appends the names in a fixed order where numbers sort as text, so m4_1_a_10 comes before
     * m4_1_a_2. getFiles takes paperName from the first entry and reads chapters in this order.
     * Each call appends every name again, and getFiles is its only caller.
     */
    public void declareNames() {
        names.add("m4_1_a_1.pdf");
        names.add("m4_1_a_10.pdf");
        names.add("m4_1_a_11.pdf");
        names.add("m4_1_a_12.pdf");
        names.add("m4_1_a_13.pdf");
        names.add("m4_1_a_14.pdf");
        names.add("m4_1_a_15.pdf");
        names.add("m4_1_a_16.pdf");
        names.add("m4_1_a_2.pdf");
        names.add("m4_1_a_3.pdf");
        names.add("m4_1_a_4.pdf");
        names.add("m4_1_a_5.pdf");
        names.add("m4_1_a_6.pdf");
        names.add("m4_1_a_7.pdf");
        names.add("m4_1_a_8.pdf");
        names.add("m4_1_a_9.pdf");
        names.add("m4_1_b_1.pdf");
        names.add("m4_1_b_2.pdf");
        names.add("m4_1_b_3.pdf");
        names.add("m4_1_b_4.pdf");
        names.add("m4_1_b_5.pdf");
        names.add("m4_1_b_6.pdf");
        names.add("m4_1_b_7.pdf");
        names.add("m4_1_c_1.pdf");
        names.add("m4_1_c_2.pdf");
        names.add("m4_1_c_3.pdf");
        names.add("m4_1_c_4.pdf");
        names.add("m4_1_c_5.pdf");
        names.add("m4_1_d_1.pdf");
        names.add("m4_1_d_2.pdf");
        names.add("m4_1_d_3.pdf");
        names.add("m4_1_d_4.pdf");
        names.add("m4_1_d_5.pdf");
        names.add("m4_1_e_1.pdf");
        names.add("m4_1_e_2.pdf");
        names.add("m4_1_e_3.pdf");
        names.add("m4_1_e_4.pdf");
        names.add("m4_1_e_5.pdf");
        names.add("m4_1_f_1.pdf");
        names.add("m4_1_f_10.pdf");
        names.add("m4_1_f_2.pdf");
        names.add("m4_1_f_3.pdf");
        names.add("m4_1_f_4.pdf");
        names.add("m4_1_f_5.pdf");
        names.add("m4_1_f_6.pdf");
        names.add("m4_1_f_7.pdf");
        names.add("m4_1_f_8.pdf");
        names.add("m4_1_f_9.pdf");
        names.add("m4_2_a_1.pdf");
        names.add("m4_2_a_10.pdf");
        names.add("m4_2_a_11.pdf");
        names.add("m4_2_a_12.pdf");
        names.add("m4_2_a_13.pdf");
        names.add("m4_2_a_14.pdf");
        names.add("m4_2_a_15.pdf");
        names.add("m4_2_a_16.pdf");
        names.add("m4_2_a_17.pdf");
        names.add("m4_2_a_18.pdf");
        names.add("m4_2_a_2.pdf");
        names.add("m4_2_a_3.pdf");
        names.add("m4_2_a_4.pdf");
        names.add("m4_2_a_5.pdf");
        names.add("m4_2_a_6.pdf");
        names.add("m4_2_a_7.pdf");
        names.add("m4_2_a_8.pdf");
        names.add("m4_2_a_9.pdf");
        names.add("m4_2_b_1.pdf");
        names.add("m4_2_b_10.pdf");
        names.add("m4_2_b_11.pdf");
        names.add("m4_2_b_12.pdf");
        names.add("m4_2_b_13.pdf");
        names.add("m4_2_b_14.pdf");
        names.add("m4_2_b_15.pdf");
        names.add("m4_2_b_16.pdf");
        names.add("m4_2_b_17.pdf");
        names.add("m4_2_b_2.pdf");
        names.add("m4_2_b_3.pdf");
        names.add("m4_2_b_4.pdf");
        names.add("m4_2_b_5.pdf");
        names.add("m4_2_b_6.pdf");
        names.add("m4_2_b_7.pdf");
        names.add("m4_2_b_8.pdf");
        names.add("m4_2_b_9.pdf");
        names.add("m4_2_c_1.pdf");
        names.add("m4_2_c_10.pdf");
        names.add("m4_2_c_2.pdf");
        names.add("m4_2_c_3.pdf");
        names.add("m4_2_c_4.pdf");
        names.add("m4_2_c_5.pdf");
        names.add("m4_2_c_6.pdf");
        names.add("m4_2_c_7.pdf");
        names.add("m4_2_c_8.pdf");
        names.add("m4_2_c_9.pdf");
        names.add("m4_3_a_1.pdf");
        names.add("m4_3_a_2.pdf");
        names.add("m4_3_a_3.pdf");
        names.add("m4_3_a_4.pdf");
        names.add("m4_3_a_5.pdf");
        names.add("m4_3_a_6.pdf");
        names.add("m4_3_b_1.pdf");
        names.add("m4_3_b_2.pdf");
        names.add("m4_3_b_3.pdf");
        names.add("m4_3_b_4.pdf");
        names.add("m4_3_b_5.pdf");
        names.add("m4_3_b_6.pdf");
        names.add("m4_3_b_7.pdf");
        names.add("m4_3_b_8.pdf");
        names.add("m4_3_c_1.pdf");
        names.add("m4_3_c_2.pdf");
        names.add("m4_3_c_3.pdf");
        names.add("m4_3_c_4.pdf");
        names.add("m4_3_d_1.pdf");
        names.add("m4_3_d_2.pdf");
        names.add("m4_3_d_3.pdf");
        names.add("m4_3_d_4.pdf");
        names.add("m4_3_d_5.pdf");
        names.add("m4_3_d_6.pdf");
        names.add("m4_3_d_7.pdf");
        names.add("m4_3_d_8.pdf");
        names.add("m4_4_a_1.pdf");
        names.add("m4_4_a_2.pdf");
        names.add("m4_4_a_3.pdf");
        names.add("m4_4_a_4.pdf");
        names.add("m4_4_a_5.pdf");
        names.add("m4_4_b_1.pdf");
        names.add("m4_4_b_2.pdf");
        names.add("m4_4_b_3.pdf");
        names.add("m4_4_b_4.pdf");
        names.add("m4_4_b_5.pdf");
        names.add("m4_4_c_1.pdf");
        names.add("m4_4_c_2.pdf");
        names.add("m4_4_c_3.pdf");
        names.add("m4_4_c_4.pdf");
        names.add("m4_4_c_5.pdf");
        names.add("m4_4_c_6.pdf");
        names.add("m4_5_a_1.pdf");
        names.add("m4_5_a_10.pdf");
        names.add("m4_5_a_2.pdf");
        names.add("m4_5_a_3.pdf");
        names.add("m4_5_a_4.pdf");
        names.add("m4_5_a_5.pdf");
        names.add("m4_5_a_6.pdf");
        names.add("m4_5_a_7.pdf");
        names.add("m4_5_a_8.pdf");
        names.add("m4_5_a_9.pdf");
        names.add("m4_rev1_a_1.pdf");
        names.add("m4_rev1_a_10.pdf");
        names.add("m4_rev1_a_11.pdf");
        names.add("m4_rev1_a_12.pdf");
        names.add("m4_rev1_a_13.pdf");
        names.add("m4_rev1_a_14.pdf");
        names.add("m4_rev1_a_15.pdf");
        names.add("m4_rev1_a_16.pdf");
        names.add("m4_rev1_a_17.pdf");
        names.add("m4_rev1_a_18.pdf");
        names.add("m4_rev1_a_19.pdf");
        names.add("m4_rev1_a_2.pdf");
        names.add("m4_rev1_a_20.pdf");
        names.add("m4_rev1_a_21.pdf");
        names.add("m4_rev1_a_22.pdf");
        names.add("m4_rev1_a_23.pdf");
        names.add("m4_rev1_a_24.pdf");
        names.add("m4_rev1_a_25.pdf");
        names.add("m4_rev1_a_26.pdf");
        names.add("m4_rev1_a_27.pdf");
        names.add("m4_rev1_a_28.pdf");
        names.add("m4_rev1_a_29.pdf");
        names.add("m4_rev1_a_3.pdf");
        names.add("m4_rev1_a_30.pdf");
        names.add("m4_rev1_a_31.pdf");
        names.add("m4_rev1_a_32.pdf");
        names.add("m4_rev1_a_33.pdf");
        names.add("m4_rev1_a_34.pdf");
        names.add("m4_rev1_a_35.pdf");
        names.add("m4_rev1_a_36.pdf");
        names.add("m4_rev1_a_37.pdf");
        names.add("m4_rev1_a_38.pdf");
        names.add("m4_rev1_a_39.pdf");
        names.add("m4_rev1_a_4.pdf");
        names.add("m4_rev1_a_40.pdf");
        names.add("m4_rev1_a_41.pdf");
        names.add("m4_rev1_a_42.pdf");
        names.add("m4_rev1_a_43.pdf");
        names.add("m4_rev1_a_44.pdf");
        names.add("m4_rev1_a_45.pdf");
        names.add("m4_rev1_a_46.pdf");
        names.add("m4_rev1_a_47.pdf");
        names.add("m4_rev1_a_48.pdf");
        names.add("m4_rev1_a_49.pdf");
        names.add("m4_rev1_a_5.pdf");
        names.add("m4_rev1_a_50.pdf");
        names.add("m4_rev1_a_51.pdf");
        names.add("m4_rev1_a_52.pdf");
        names.add("m4_rev1_a_53.pdf");
        names.add("m4_rev1_a_54.pdf");
        names.add("m4_rev1_a_55.pdf");
        names.add("m4_rev1_a_56.pdf");
        names.add("m4_rev1_a_6.pdf");
        names.add("m4_rev1_a_7.pdf");
        names.add("m4_rev1_a_8.pdf");
        names.add("m4_rev1_a_9.pdf");
        names.add("m4_rev2_a_1.pdf");
        names.add("m4_rev2_a_10.pdf");
        names.add("m4_rev2_a_11.pdf");
        names.add("m4_rev2_a_12.pdf");
        names.add("m4_rev2_a_13.pdf");
        names.add("m4_rev2_a_14.pdf");
        names.add("m4_rev2_a_15.pdf");
        names.add("m4_rev2_a_16.pdf");
        names.add("m4_rev2_a_17.pdf");
        names.add("m4_rev2_a_18.pdf");
        names.add("m4_rev2_a_19.pdf");
        names.add("m4_rev2_a_2.pdf");
        names.add("m4_rev2_a_20.pdf");
        names.add("m4_rev2_a_21.pdf");
        names.add("m4_rev2_a_22.pdf");
        names.add("m4_rev2_a_23.pdf");
        names.add("m4_rev2_a_24.pdf");
        names.add("m4_rev2_a_25.pdf");
        names.add("m4_rev2_a_26.pdf");
        names.add("m4_rev2_a_27.pdf");
        names.add("m4_rev2_a_28.pdf");
        names.add("m4_rev2_a_29.pdf");
        names.add("m4_rev2_a_3.pdf");
        names.add("m4_rev2_a_30.pdf");
        names.add("m4_rev2_a_31.pdf");
        names.add("m4_rev2_a_32.pdf");
        names.add("m4_rev2_a_4.pdf");
        names.add("m4_rev2_a_5.pdf");
        names.add("m4_rev2_a_6.pdf");
        names.add("m4_rev2_a_7.pdf");
        names.add("m4_rev2_a_8.pdf");
        names.add("m4_rev2_a_9.pdf");
    }
    /**
     * Shared by the list, both text fields and the button's own key listener, which all call
     * doClick. Every way of opening a file therefore runs through the single action listener set
     * in addBtn.
     */
    final JButton btn = new JButton("Go!");

    public M2() throws InterruptedException, IOException, ParseException {
        // init must run before setTitle, because getFiles inside it sets paperName and setTitle
        // reads it; in the other order paperName would still be null.
        init();
        setTitle(paperName.toUpperCase() + " Solution Bank  - Pat Sample v3.141592653589793238462643383279502884197169399375105820974944592307816406286208998628034825342117067982148086513282306647093844609550582231725359408128481117450284102701938521105559644622948954930381964428810975665933446128475648233");
    }

    public static void main(String[] args) throws IOException, InterruptedException, ParseException {
        // Constructing the frame builds and shows the whole window; any exception during setup
        // propagates out of main.
        new M2();
    }

    /**
     * Builds the chapter list from chapters through editChapterTitles and adds it to the frame.
     * The height is 19 pixels per row, so 3 chapters give 57. Row 0 is selected before the
     * selection listener is attached, so that first selection does not hide or show the letter
     * field.
     */
    public void addlist() {
        editChapterTitles();
        list = new JList(chapterTitles);
        list.setVisible(true);
        list.setSelectedIndex(0);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.setBounds(10, 10, 120, 19 * chapters.size());
        list.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                // A control-click can clear the selection; the row is selected again, so Go! always
                // has a chapter.
                if (list.isSelectionEmpty()) {
                    list.setSelectedIndex(e.getFirstIndex());
                    return;
                }
                String chapterTitle = list.getSelectedValue().toString();
                // Review and practice parts have no exercise letter to choose. The letter is fixed
                // to A, which the button lowercases to a, and the field and its label are hidden;
                // picking a normal chapter shows them again.
                if (chapterTitle.startsWith("Review") || chapterTitle.startsWith("Practice")) {
                    ex.setText("A");
                    ex.setVisible(false);
                    exLabel.setVisible(false);
                } else {
                    ex.setVisible(true);
                    exLabel.setVisible(true);
                }
            }
        });
        list.addKeyListener(new KeyListener() {
            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyPressed(KeyEvent e) {
                // Enter or Space opens the file for the selected row.
                if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) {
                    btn.doClick();
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }
        });
        add(list);
    }

    /**
     * Extracts one bundled PDF into the code-source directory and opens it. A name not in names
     * shows a message and returns without writing anything. Otherwise the copy overwrites any file
     * of the same name already at path.
     */
    public void open(String filename) throws FileNotFoundException, IOException {
        if (!names.contains(filename)) {
            JOptionPane.showMessageDialog(null, "doesn't exist\nIf it is there in the text book please email me so I can include it contact@mail.example");
            return;
        }
        System.out.println(filename);
        // A relative resource name resolves against the class's package, so the bytes are read
        // from m2/pdfs/ on the class path.
        InputStream is = getClass().getResourceAsStream("pdfs/" + filename);
        OutputStream os = new FileOutputStream(path + filename);
        byte[] buffer = new byte[4096];
        int length;
        // read returns -1 at end of stream, which ends the loop. Each pass writes only the bytes
        // just read, so a short last chunk of, say, 100 bytes writes 100 and not the full
        // 4096-byte buffer.
        while ((length = is.read(buffer)) > 0) {
            os.write(buffer, 0, length);
        }
        os.close();
        is.close();
        // Each open takes the next slot, and a full array doubles. Opening the same name twice
        // stores two entries for one file; the close handler checks exists before deleting, so this
        // is tolerated.
        if (num == pdfFiles.length) {
            pdfFiles = Arrays.copyOf(pdfFiles, num * 2);
        }
        // The file is recorded whether or not it can be opened, so the window-close handler still
        // deletes the copy.
        pdfFiles[num] = new File(path + filename);
        // On a platform without Desktop support the file is written and recorded but never opened.
        if (pdfFiles[num].exists() && Desktop.isDesktopSupported()) {
            Desktop.getDesktop().open(pdfFiles[num]);
        }
        num++;
    }

    public void addBtn() {
        btn.setBounds(170, 110, 100, 50);
        btn.addKeyListener(new KeyListener() {
            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyPressed(KeyEvent e) {
                // Any key pressed while the button has focus fires it, not only Enter or Space.
                btn.doClick();
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }
        });
        btn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // List rows and chapters share indexes because editChapterTitles builds
                // chapterTitles from chapters in the same order. So the selected row picks its
                // chapter code directly.
                String chName = chapters.get(list.getSelectedIndex()).toString();
                String exChar = ex.getText().toLowerCase();
                // Codes 21 to 24 stand for parts whose file names use a word instead of a chapter
                // number. These steps undo the mapping getFiles applied, so 21 becomes rev1 again.
                if (chName.equals("21")) {
                    chName = "rev1";
                }
                if (chName.equals("22")) {
                    chName = "rev2";
                }
                if (chName.equals("23")) {
                    chName = "rev3";
                }
                if (chName.equals("24")) {
                    chName = MEX;
                }
                try {
                    // Worked example: paperName m4, chapter code 2, letter B and number 7 give
                    // m4_2_b_7.pdf. Code 21 with the hidden letter A and number 5 gives
                    // m4_rev1_a_5.pdf.
                    open(paperName+"_" + chName + "_" + exChar + "_" + nu.getText() + ".pdf");
                } catch (FileNotFoundException ex) {
                    JOptionPane.showMessageDialog(null, ex.getMessage());
                } catch (IOException ex) {
                    JOptionPane.showMessageDialog(null, ex.getMessage());
                }
            }
        });
        add(btn);
    }

    /**
     * Creates the letter field ex and the number field nu, links their Enter and Space keys to the
     * Go! button, and places them beside their labels.
     */
    public void addtxtfields() throws ParseException {
        // Mask U accepts a single letter and stores it in upper case. That is why the button
        // lowercases the letter to match the file names.
        ex = new JFormattedTextField(new MaskFormatter("U"));
        ex.setText("A");
        nu = new JTextField();
        ((AbstractDocument) nu.getDocument()).setDocumentFilter(new NumericDocumentFilter());
        ex.addKeyListener(new KeyListener() {
            @Override
            public void keyTyped(KeyEvent e) {
                // With the caret before the letter, the key is left to the formatter untouched.
                if (ex.getCaretPosition() == 0) {
                    return;
                }
                // With the caret after the letter and exactly that one letter selected, the typed
                // key replaces the selection, so nothing is done. With no selection,
                // getSelectedText returns null, the length call throws, and the empty catch lets
                // control fall through.
                if (ex.getCaretPosition() == 1) {
                    try {
                        if (ex.getSelectedText().length() == 1) {
                            return;
                        }
                    } catch (Exception ex) {
                    }
                }
                // Otherwise the caret sits after an existing letter. The field is emptied first,
                // so the newly typed letter goes into an empty one-character field.
                if (Character.isLetter(e.getKeyChar()) && ex.getText().length() != 0) {
                    ex.setText("");
                }
            }

            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_SPACE || e.getKeyCode() == KeyEvent.VK_ENTER) {
                    btn.doClick();
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }
        });
        nu.addKeyListener(new KeyListener() {
            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyPressed(KeyEvent e) {
                // Besides opening the file, this re-sets nu's text to its current value.
                if (e.getKeyCode() == KeyEvent.VK_SPACE || e.getKeyCode() == KeyEvent.VK_ENTER) {
                    btn.doClick();
                    nu.setText(nu.getText());
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }
        });
        nu.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
                // Selecting all right away could be undone by events still queued for this focus
                // change, such as the click that places the caret. invokeLater runs the selectAll
                // after those events.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        nu.selectAll();
                    }
                });
            }

            @Override
            public void focusLost(FocusEvent e) {
            }
        });
        // Labels sit at x 170 and fields at x 250, with the letter row at y 10 and the number row
        // at y 50.
        ex.setBounds(250, 10, 30, 20);
        nu.setBounds(250, 50, 30, 20);
        exLabel.setBounds(170, 10, 60, 20);
        nuLabel.setBounds(170, 50, 70, 20);
        add(ex);
        add(nu);
        add(nuLabel);
        add(exLabel);
    }

    /**
     * Adds five underlined blue labels, each with a hand cursor and a LinkListener given its own
     * address.
     */
    public void addLinks() {
        JLabel link1 = new JLabel("<html><u>Updates</u></html>");
        link1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link1.addMouseListener(new LinkListener("http://links.example/updates"));
        link1.setBounds(170, 200, 50, 13);
        link1.setForeground(Color.blue);
        add(link1);
        JLabel link2 = new JLabel("<html><u>Donate :)</u></html>");
        link2.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link2.addMouseListener(new LinkListener("http://links.example/donate"));
        link2.setBounds(170, 220, 50, 13);
        link2.setForeground(Color.blue);
        add(link2);
        JLabel link3 = new JLabel("<html><u>procrastinate</u></html>");
        link3.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link3.addMouseListener(new LinkListener("http://links.example/procrastinate"));
        link3.setBounds(170, 240, 120, 13);
        link3.setForeground(Color.blue);
        add(link3);
        JLabel link4 = new JLabel("<html><u>website.example</u></html>");
        link4.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link4.addMouseListener(new LinkListener("http://links.example/website"));
        link4.setBounds(170, 260, 120, 13);
        link4.setForeground(Color.blue);
        add(link4);
        // placed outside the visible window area
        JLabel link5 = new JLabel("<html><u>U found me!!</u></html>");
        link5.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link5.addMouseListener(new LinkListener("http://links.example/found"));
        link5.setBounds(1100, 140, 120, 13);
        link5.setForeground(Color.blue);
        add(link5);
    }

    public void init() throws IOException, ParseException {
        // With no layout manager, each component appears exactly at the bounds it was given, which
        // all add methods here rely on.
        setLayout(null);
        setVisible(true);
        addtxtfields();
        addBtn();
        // The order of the steps below matters. getFiles fills chapters and paperName, then
        // addlist reads them, and ex must already exist for the list listener.
        addLinks();
        // getFiles must run before addlist, which reads chapters and builds chapterTitles from
        // them.
        // addtxtfields comes first so that ex and exLabel exist before the list listener can run.
        getFiles();
        addlist();
        // Focus starts on the list, so Enter or Space opens the file for row 0 right away.
        list.requestFocus();
        setSize(500, 400);
        setSize(350, 320);
        // Closing the window deletes every file that open recorded, skipping ones already gone,
        // then ends the JVM.
        addWindowListener(new WindowListener() {
            @Override
            public void windowOpened(WindowEvent e) {
            }

            @Override
            public void windowClosing(WindowEvent e) {
                // Only the first num slots hold files; later slots of pdfFiles are null.
                for (int i = 0; i < num; i++) {
                    if (pdfFiles[i].exists()) {
                        pdfFiles[i].delete();
                    }
                }
                // The frame's close operation is never set here, so by default closing would only
                // hide the window; this call ends the program instead.
                System.exit(0);
            }

            @Override
            public void windowClosed(WindowEvent e) {
            }

            @Override
            public void windowIconified(WindowEvent e) {
            }

            @Override
            public void windowDeiconified(WindowEvent e) {
            }

            @Override
            public void windowActivated(WindowEvent e) {
            }

            @Override
            public void windowDeactivated(WindowEvent e) {
            }
        });
    }

    /**
     * Turns each code in chapters into a display label at the same index. For example, chapters
     * ["1", "21"] give ["Chapter 1", "Review Exercise 1"]. The listener in addlist relies on the
     * Review and Practice prefixes to hide the letter field.
     */
    public void editChapterTitles() {
        chapterTitles = new Object[chapters.size()];
        for (int i = 0; i < chapters.size(); i++) {
            // Each if is checked on its own, so at most one matches a given code; a code not
            // listed leaves null at that index.
            if (chapters.get(i).toString().equals("1")) {
                chapterTitles[i] = "Chapter 1";
            }
            if (chapters.get(i).toString().equals("2")) {
                chapterTitles[i] = "Chapter 2";
            }
            if (chapters.get(i).toString().equals("3")) {
                chapterTitles[i] = "Chapter 3";
            }
            if (chapters.get(i).toString().equals("4")) {
                chapterTitles[i] = "Chapter 4";
            }
            if (chapters.get(i).toString().equals("5")) {
                chapterTitles[i] = "Chapter 5";
            }
            if (chapters.get(i).toString().equals("6")) {
                chapterTitles[i] = "Chapter 6";
            }
            if (chapters.get(i).toString().equals("7")) {
                chapterTitles[i] = "Chapter 7";
            }
            if (chapters.get(i).toString().equals("8")) {
                chapterTitles[i] = "Chapter 8";
            }
            if (chapters.get(i).toString().equals("9")) {
                chapterTitles[i] = "Chapter 9";
            }
            if (chapters.get(i).toString().equals("10")) {
                chapterTitles[i] = "Chapter 10";
            }
            if (chapters.get(i).toString().equals("11")) {
                chapterTitles[i] = "Chapter 11";
            }
            if (chapters.get(i).toString().equals("12")) {
                chapterTitles[i] = "Chapter 12";
            }
            if (chapters.get(i).toString().equals("13")) {
                chapterTitles[i] = "Chapter 13";
            }
            if (chapters.get(i).toString().equals("21")) {
                chapterTitles[i] = "Review Exercise 1";
            }
            if (chapters.get(i).toString().equals("22")) {
                chapterTitles[i] = "Review Exercise 2";
            }
            if (chapters.get(i).toString().equals("23")) {
                chapterTitles[i] = "Review Exercise 3";
            }
            if (chapters.get(i).toString().equals("24")) {
                chapterTitles[i] = "Practice Paper";
            }
        }
    }

    /**
     * Calls declareNames, then derives paperName and the chapter codes from the names. It must run
     * before addlist and before the title is set.
     */
    public void getFiles() throws IOException {
        declareNames();
        // Example: m4_1_a_1.pdf gives m4. declareNames must run first, or names is empty and
        // get(0) throws.
        paperName = names.get(0).toString().substring(0, names.get(0).toString().indexOf('_'));
        String previousChapter = null;
        // Walks names in declareNames order; for each one, the code between the first and second
        // underscore becomes ch.
        for (int i = 0; i < names.size(); i++) {

            // second underscore-separated part of the file name is the chapter
            String ch = names.get(i).toString().substring(names.get(i).toString().indexOf('_') + 1).substring(0, names.get(i).toString().substring(names.get(i).toString().indexOf('_') + 1).indexOf('_'));
            // Example: "m4_rev1_a_10.pdf" gives "rev1", stored as "21". Review and practice parts
            // get codes above the chapter numbers 1 to 13, so editChapterTitles can label them
            // apart.
            if (ch.equals("rev1")) {
                ch = "21";
            }
            if (ch.equals("rev2")) {
                ch = "22";
            }
            if (ch.equals("rev3")) {
                ch = "23";
            }
            // A practice segment keeps its full text in MEX so the button can map code 24 back to
            // it. Any segment starting with mex becomes 24.
            if (ch.startsWith("mex")) {
                MEX = ch;
                ch = "24";
            }
            if (!chapters.contains(previousChapter)) {
                chapters.add(ch);
            }
            previousChapter = ch;
        }

    }
}
