package meadow.core;

/**
 * This DialogElements saves the Meadow into slot 1.
 * 
 * @see Meadow#getMCP()
 *
 */
public class U_Speichere1 extends DialogElements {
  /**
   * Constructor for the Save1 Dialogauswahl.
   * 
   * @param d the dialog
   */
  public U_Speichere1(DialogBox d) {
    this.d = d;
    text =
        "[SAVE SLOT 1] "
            + d.listening.getMeadow().getMCP().getSaveInformation().getInformation(0);
  }

  /*
   * (non-Javadoc)
   * 
   * @see DialogElements#text()
   */
  public String text() {
    // Re-reads the slot information on every call, so the label stays current.
    return "[SAVE  : "
        + d.listening.getMeadow().getMCP().getSaveInformation().getInformation(0) + " ]";
  }

  /*
   * (non-Javadoc)
   * 
   * @see DialogElements#effect()
   */
  public void effect() {
    // The dialog is closed first. Then slot 0's information is written and saving to "save1"
    // starts.
    d.endDialog();
    d.listening.getMeadow().getMCP().getSaveInformation().writeInformation(0);
    d.listening.getMeadow().getMCP().initializeSaveProgress("save1");
  }
}
