/*
 * Farewell line: both sides say bye, then endDialog closes the dialog and resets the box to block
 * 1, row 0.
 */
package meadow.core;

public class D_Ciao extends DialogElements {
    
    public D_Ciao(DialogBox d){
        this.d=d;
        text="Bye! ";
    }
    
    public void effect(){
        String [][] text={{"     Bye!"}};
        int[] length={15};
        d.talking.talk(text,length);
        String [][] text2={{""},{"    Bye!"}};
        int[] length2={17,15};
        d.listening.talk(text2,length2);
        d.endDialog();
    }
    
}
