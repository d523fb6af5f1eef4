package meadow.core;

/**
 * The dialogelement U_Back.
 * 
 */
public class U_Back extends DialogElements {
  /**
   * Instantiates a new u_ back.
   * 
   * @param d the dialog
   */
  public U_Back(DialogBox d) {
    this.d = d;
    text = "<- BACK ";
  }

  /*
   * (non-Javadoc)
   * 
   * @see DialogElements#effect()
   */
  public void effect() {
    // Goes back to block 1. U_Language adds this element to block 3.
    d.setCurrentDialogBlock(1);
  }
}
