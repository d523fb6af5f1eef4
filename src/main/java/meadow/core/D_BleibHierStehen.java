/*
 * Tells the listener to stop following. Both sides speak, then the listener's current task is
 * fulfilled only if its ID is "follow"; any other current task keeps running.
 */
package meadow.core;

public class D_BleibHierStehen extends DialogElements {
     public D_BleibHierStehen(DialogBox d){
        this.d=d;
        text="Stop following me.";
    }
     public void effect(){
        String[][] text={{" Stop following me. "}};
        int[] length={ 15};
        d.talking.talk(text,length);
        String[][] text2={{""},{"     Okay."}};
        int[] length2={15,15};
        ((LifeformEntity)d.listening).talk(text2,length2);
        // The null check comes before reading the ID, so a listener with no current task is left
        // alone.
        if(((LifeformEntity)d.listening).getTasks().getCurrentTask()!=null
                && ((LifeformEntity)d.listening).getTasks().getCurrentTask().getID()== "follow"){
            ((LifeformEntity)d.listening).getTasks().fulfillCurrentTask();
        }
    }
}
