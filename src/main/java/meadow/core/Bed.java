/*
 * A bed whose made state, held in gemacht, picks the text spoken on a look, flips on each use and
 * chooses which of two images is drawn. takeable reports true, so a take attempt reaches
 * isTakenBy, which only answers with a refusal line.
 */
package meadow.core;

import java.awt.Image;

public class Bed extends SolidEntity{
    /**
     * False (unmade) by Java default at construction; only isUsedBy changes it.
     */
    public boolean gemacht;

    public Bed(){
        
    }
    
    public Bed(Meadow m, int x, int y, String id){
        super(m,x,y,id);
    }
    
    @Override public void isLookedAt(LifeformEntity lfe){
        String [][] text = {{"  Ein ungemachtes   "
                            ,"       Bett         " }};
        // Only the text is swapped when the bed is made; both cases use one 20-tick block.
        if (gemacht) {String [][] text2 = {{"   Ein  gemachtes   "
                            ,"       Bett         " }}; text=text2;}
        int [] length = {20};
        lfe.talk(text,length);
    }
    @Override
    public boolean takeable(){
        return true;
    }
    @Override
    public void isTakenBy(LifeformEntity lfe){
        String[][] text={{"   So kalt ist mir  "
                         ,"     auch nicht     "}};
        int[] length={20};
        lfe.talk(text,length);
    }
    @Override
    public boolean useable(){
        return true;
    }
    @Override
    public void isUsedBy(LifeformEntity lfe){
        // Toggles the state each use. In the unmade branch the line is spoken only for the GFX id
        // "redant", but the bed becomes made either way; sound 1 plays in both branches.
        if (gemacht){
            String [][] text={{"  Ich zerwühle es   "
                               ,"      wieder        "}};
            int[] length = {20};
            lfe.talk(text,length);
            gemacht=false;
        }else{
            String [][] text = {{" Na, gut. Ich mache "
                               ,"      das Bett      "}};
            int[] length = {20};
            if(lfe.getGFXID()== "redant"){lfe.talk(text,length);}
            gemacht=true;
        }
        meadow.getMCP().playSound(1);
    }
    @Override
    public String getGFXID(){
        return "bed";
    }

    @Override
    public Image currentImage(){
        // Index [0][0][0] of the inherited gfx array when made, [0][0][1] when unmade.
        if (gemacht) return gfx[0][0][0];
        return gfx[0][0][1];
    }
}
