package meadow.core;

/**
 * The dialogelement U_Lade1.
 * 
 */
public class U_Lade1 extends DialogElements {
  /**
   * Instantiates a new u_ lade1.
   * 
   * @param d the dialog
   */
  public U_Lade1(DialogBox d) {
    this.d = d;
    // The label is built once, from save slot index 0.
    this.text =
        "[LOAD      SLOT 1] "
            + d.listening.getMeadow().getMCP().getSaveInformation().getInformation(0);
  }

  /*
   * (non-Javadoc)
   * 
   * @see DialogElements#text()
   */
  public String text() {
    // Re-reads the slot information on every call, so later saves show up.
    return "[LOAD : "
        + d.listening.getMeadow().getMCP().getSaveInformation().getInformation(0) + " ]";
  }

  /*
   * (non-Javadoc)
   * 
   * @see DialogElements#effect()
   */
  public void effect() {
    // The dialog is closed before loading starts. Index 0 matches file "save1".
    d.endDialog();
    d.listening.getMeadow().getMCP().initializeLoadProgress("save1");
  }
}
