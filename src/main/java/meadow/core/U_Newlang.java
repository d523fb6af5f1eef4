package meadow.core;

/**
 * This dialogauswahl loads the translation file for the given language.
 * 
 */
public class U_Newlang extends DialogElements {
  /** The language. */
  String lang;

  /**
   * Instantiates a new u_ newlang.
   * 
   * @param d the dialog
   * @param lang the language
   */
  public U_Newlang(DialogBox d, String lang) {
    this.lang = lang;
    this.d = d;
    // Strips the last four characters, the ".lng" suffix, so "en.lng" becomes "[en] ".
    this.text = "[" + lang.substring(0, lang.length() - 4) + "] ";
  }

  /*
   * (non-Javadoc)
   * 
   * @see DialogElements#effect()
   */
  @Override
  public void effect() {
    try {
      // Constructing the Translation makes it the recent one, so talk uses the new language at
      // once.
      new Translation(lang);
      Translation.talk(d.talking, "welcome");
    } catch(Exception e) {
      System.out.println("U_Newlang:Invalid Translation file");
    }
    // The dialog closes even when loading failed.
    d.endDialog();
  }
}
