/*
 * Base dialog row: text is the label shown in a DialogBox and d points back to that box.
 * Subclasses set both and override effect; the base effect only prints a message to standard
 * output.
 */
package meadow.core;

import java.io.Serializable;

public class DialogElements implements Serializable{
    public String text;
    public DialogBox d;
    public DialogElements(){}
    public DialogElements(DialogBox d){
        this.d=d;
        text="insert text here";
    }
    public String text(){
        return text;
    }
    public void effect(){//vorerst
        System.out.println("Diese Methode muß ueberlagert werden!");
    }
}
