/*
 * Item that can be picked up. Looking at it makes the looker speak a line. Taking moves it from
 * the meadow's entity list into the taker's inventory, except for "Knudel", who refuses. Using it
 * queues a short script.
 */
package meadow.core;

/**
 * Banane. Kann genommen und benutzt werden.
 */

public class Banana extends SolidEntity{
    public Banana(){
    }
    public Banana(Meadow m, int x, int y, String id){
        super(m,x,y,id);
    }
    public void isLookedAt(LifeformEntity lfe){
        // Sprechblase mit "Eine leckere Banane"
        String [][] text = { {"Eine leckere Banane"} };
        int [] length = {15};
        lfe.talk(text, length);
    }
    public boolean takeable(){
        return true;
    }
    public void isTakenBy(LifeformEntity lfe){
        // For "Knudel" only a refusal is spoken, and the banana stays in the meadow's entities.
        if (lfe.getGFXID()=="Knudel"){
            String [][] text = { { "   Ich mag keine"
                               ,"    Bananen !!" } };
            int [] length = {30};
            lfe.talk(text, length);
        }
        else{
            // Deleted from the meadow's entities before it goes into the inventory, so it is held
            // in only one place.
            getMeadow().getEntities().delete(this);
            lfe.getInventory().insertItem(this);
        }
    }
    public boolean useable(){
        return true;
    }
    public void isUsedBy(LifeformEntity lfe){
        // zum Benutzer drehen und per Script "juhu!" sagen lassen
        this.setDirection(MeadowArithmetics.heading(this,lfe));
        Script s=new Script();
        s.insertScriptElement(new S_setOverlay());
        s.insertScriptElement(new S_turnAndSay(lfe,"   juhu!"));
        s.insertScriptElement(new S_remOverlay());
        meadow.getMCP().addScript(s);
    }
    public String getGFXID(){
        return "banana";
    }
}
