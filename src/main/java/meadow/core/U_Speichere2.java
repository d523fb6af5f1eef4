package meadow.core;

/**
 * This DialogElements saves the Meadow into slot 2.
 * 
 * @see Meadow#getMCP()
 */
public class U_Speichere2 extends DialogElements {
  /**
   * Constructor for the Save2 Dialogauswahl.
   * 
   * @param d the dialog
   */
  public U_Speichere2(DialogBox d) {
    this.d = d;
    text =
        "[SAVE SLOT 2] "
            + d.listening.getMeadow().getMCP().getSaveInformation().getInformation(1);
  }

  /*
   * (non-Javadoc)
   * 
   * @see DialogElements#text()
   */
  public String text() {
    // Re-reads the slot information on every call, so the label stays current.
    return "[SAVE : "
        + d.listening.getMeadow().getMCP().getSaveInformation().getInformation(1) + " ]";
  }

  /*
   * (non-Javadoc)
   * 
   * @see DialogElements#effect()
   */
  public void effect() {
    // The dialog is closed first. Then slot 1's information is written and saving to "save2"
    // starts.
    d.endDialog();
    d.listening.getMeadow().getMCP().getSaveInformation().writeInformation(1);
    d.listening.getMeadow().getMCP().initializeSaveProgress("save2");
  }
}
