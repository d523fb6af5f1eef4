package meadow.core;

import java.io.File;

/**
 * This DialogElements starts the Search for other languages / translations for the Meadow.
 * 
 * @see Translation
 *
 */
public class U_Language extends DialogElements {
  /**
   * Constructor for the Language Dialogauswahl.
   * 
   * @param d the dialog
   */
  public U_Language(DialogBox d) {
    this.d = d;
    text = "[CHANGE LANGUAGE] ";
  }

  /*
   * (non-Javadoc)
   * 
   * @see DialogElements#effect()
   */
  @Override
  public void effect() {
    // Block 3 is refilled each time this is chosen, after removeAll.
    d.setCurrentDialogBlock(3);
    d.removeAll();
    File f = new File("langs" + System.getProperty("file.separator"));
    String[] files = f.list();
    // list() returns null when the langs directory is missing
    if (files != null) {
      for (int i = 0; i < files.length; i++) {
        // Only ".lng" files are listed. U_Newlang relies on this four-character suffix.
        if (files[i].endsWith(".lng")) {
          try {
            // A file that fails here is skipped silently.
            d.add(new U_Newlang(d, files[i]), 3);
          } catch(Exception e) {
          }
        }
      }
    }
    // The back entry is added even when no language file was found.
    d.add(new U_Back(d), 3);
  }
}
