/*
 * Recruits the listener: after both sides speak, it is passed to addPartyMember; the row is kept,
 * so choosing it again calls addPartyMember again.
 */
package meadow.core;

public class D_KommInMeineParty extends DialogElements{
    
    public D_KommInMeineParty(DialogBox d){
        this.d=d;
        text="Join my party!";
    }

    @Override
    public void effect(){
        String[][] text={{"Join my party!"}};
        int[] length={15};
        d.talking.talk(text, length);
        String[][] text2={{""},{"      Ok!"}};
        int[] length2={15,15};
        ((LifeformEntity)d.listening).talk(text2,length2);
        d.listening.getMeadow().getMCP().addPartyMember(
                (LifeformEntity)d.listening);
    }
}
