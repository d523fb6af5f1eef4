/*
 * Holds one timed step for an entity: an integer type code, a tick countdown in length and up to
 * two target entities. Each process call lowers the countdown by one, and both getRemainingTime
 * and remainingTime report it. getActionString turns the type and its targets into a readable
 * phrase. The class implements Serializable, so the targets are serialized along with it.
 */
package meadow.core;

import java.io.Serializable;

/**
 *
 * Aktionsobjekte, die in Realtime von Entities abgearbeitet werden
 */

public class Action implements Serializable{

    /**
     * Codes 0 to 7 have phrases in getActionString; any other value reads "undefined".
     */
    int actionType; // action vom typ des Integerwertes
    /**
     * Never floored at zero, so repeated process calls drive it negative.
     */
    int length; // Zeit, die die Aktion benötigt
    Entity object1, object2; // evtl. auf Objekten, auf denen die
                                            // Aktion angewandt wird

    public Action() {
        actionType = 0;
        length = 8;
    }

    public Action(int type) {
        actionType = type;
        // Only types 0 and 1 get a duration here; any other type keeps the field default of 0, so
        // new Action(3).remainingTime() is 0.
        if (type == 0) length = 8; // standing
        if (type == 1) length = 8; // moving
    }

    public Action(int type, int t) {
        actionType = type;
        length = t;
    }

    public Action(int type, Entity o1) {
        actionType = type;
        object1 = o1;
        // Every constructor that takes targets uses a fixed 7 ticks, whatever the type.
        length = 7;
    }

    public Action(int type, Entity o1, Entity o2) {
        actionType = type;
        object1 = o1;
        object2 = o2;
        length = 7;
    }

    public int getActionInt(){
        return actionType;
    }

    public int getRemainingTime(){
        return length;
    }

    public String getActionString(){
        switch (actionType)
        {
            case 0:
                return "standing";
            case 1:
                return "moving";
            case 2:
                // For types 2 to 7 a missing target gives a generic phrase instead of a GFX id;
                // type 5 needs both targets, so one target alone still falls back.
                if (object1!=null)
                {
                    return "looking at "+object1.getGFXID();
                }
                else
                {
                    return "looking around";
                }
            case 3:
                if (object1 != null)
                {
                    return "taking the "+object1.getGFXID();
                }
                else
                {
                    return "taking sth.";
                }
            case 4:
                if (object1!=null)
                {
                    return "using the "+object1.getGFXID();
                }
                else
                {
                    return "using sth.";
                }
            case 5:
                if (object1!= null && object2!= null){
                return "using the "+object1.getGFXID()+" with the "+object2.getGFXID();
                }
                else return "using sth. with sth.";
            case 6:
                if (object1!= null)
                {
                    return "attacking the "+object1.getGFXID();
                }
                else
                {
                    return "attacking sth.";
                }
            case 7:
                if (object1!= null)
                {
                    return "dropping the "+object1.getGFXID();
                }
                else
                {
                    return "dropping sth.";
                }
            default :
                return "undefined";
        }
    }
    public void process() {
        // There is no lower bound, and callers rely on the sign: D_StehstDuSchonLangeHier treats
        // values above -150 as a short wait.
        length--;
    }

    public int remainingTime() {
        return length;
    }
    
    public Entity getObject1(){
        return object1;
    }

    public Entity getObject2(){
        return object2;
    }
    
    public Action copy(){
        // Without a first target the copy keeps type and current length. With one, it goes through
        // the targeted constructor, so the length restarts at 7; an action with 3 ticks left
        // copies as 7.
        if (object1==null){
            return new Action(actionType,length);
        }
        else return new Action(actionType,object1,object2);
    }
}
