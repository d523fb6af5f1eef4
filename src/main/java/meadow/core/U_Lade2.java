package meadow.core;

/**
 * The dialogelement U_Lade2.
 * 
 */
public class U_Lade2 extends DialogElements {
  /**
   * Instantiates a new u_ lade2.
   * 
   * @param d the dialog
   */
  public U_Lade2(DialogBox d) {
    this.d = d;
    // The label is built once, from save slot index 1.
    this.text =
        "[LOAD      SLOT 2] "
            + d.listening.getMeadow().getMCP().getSaveInformation().getInformation(1);
  }

  /*
   * (non-Javadoc)
   * 
   * @see DialogElements#text()
   */
  public String text() {
    // Re-reads the slot information on every call, so later saves show up.
    return "[LOAD : "
        + d.listening.getMeadow().getMCP().getSaveInformation().getInformation(1) + " ]";
  }

  /*
   * (non-Javadoc)
   * 
   * @see DialogElements#effect()
   */
  public void effect() {
    // The dialog is closed before loading starts. Index 1 matches file "save2".
    d.endDialog();
    d.listening.getMeadow().getMCP().initializeLoadProgress("save2");
  }
}
