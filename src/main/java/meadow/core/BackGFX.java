/*
 * Scenery entity that cannot be taken: looking at it does nothing, takeable and visible both
 * return false, and its GFX id is always "backGFX".
 */
package meadow.core;

/**
 * SolidEntity für grafische Objekte, die man nicht nehmen kann
 */
public class BackGFX extends SolidEntity{

    public BackGFX(){
    }
    
    public BackGFX(Meadow m, int x, int y, String id){
        super(m,x,y,id);
    }

    @Override
    public void isLookedAt(LifeformEntity lfe){
    }
    @Override
    public boolean takeable(){
        return false;
    }
    public boolean visible()
    {
        return false;
    }
    @Override
    public String getGFXID(){return "backGFX";}
}
