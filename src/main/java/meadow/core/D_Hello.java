/*
 * Greeting exchange: talker and listener each say hello; the dialog stays open and the row is
 * kept.
 */
package meadow.core;

public class D_Hello extends DialogElements {
    
    public  D_Hello(DialogBox d){
        this.d=d;
        text="Hello ";
    }
    
    public void effect(){
        String [][] text={{"     Hello!"}};
        int[] length={15};
        d.talking.talk(text,length);
        String [][] text2={{""},{"    Hello!"}};
        int[] length2={17,15};
        ((LifeformEntity) d.listening).talk(text2,length2);
    }
}
