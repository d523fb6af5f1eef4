/*
 * Trade line asking for a drink. If the talker owns "banana" and the listener owns "drink", the
 * two items swap inventories. If the listener has no drink, this row is removed from its block.
 * Without a banana, only the request and the listener's asking price are spoken, and no items
 * move.
 */
package meadow.core;

public class D_GibMirEinenDrink extends DialogElements{

    public D_GibMirEinenDrink(DialogBox d){
        this.d=d;
        text="Gib mir einen Drink! ";
    }
    
    public void effect(){
        // The banana check comes first, so findPosition below is only asked for names that owns
        // reported.
        if (d.talking.owns("banana")){
            if(d.listening.owns("drink")){
                String [][] text={ {"Gib Mir Einen Drink !"},
                                   {""},{"   Bitte"} };
                // Three talker blocks of 18, 20 and 12 ticks. The listener's blocks of 18 and 20
                // place its answer against the talker's empty second block.
                int[] length={ 18,20,12};
                d.talking.talk(text,length);
                String [][] text2={{""},{"Ich verlange dafür"
                                       ,"   eine Banane!"}};
                int[] length2= {18,20};
                ((LifeformEntity) d.listening).talk(text2,length2);
                // Each item is deleted from one inventory before being inserted into the other,
                // banana first and then drink.
                SolidEntity ban=d.talking.getInventory().getItemAt(
                                d.talking.getInventory().findPosition("banana"));
                d.talking.getInventory().deleteItem(ban);
                d.listening.getInventory().insertItem(ban);
                SolidEntity drink=d.listening.getInventory().getItemAt(
                                    d.listening.getInventory().findPosition("drink"));
                d.listening.getInventory().deleteItem(drink);
                d.talking.getInventory().insertItem(drink);
            } else {
                String [][] text={ {"Gib Mir Einen Drink !"},
                                   {""} };
                int[] length={18,20};
                d.talking.talk(text,length);
                String[][] text2={{""},{"Ich habe leider"
                                       ,"   keine mehr!"}};
                int[] length2 = {18,20};
                ((LifeformEntity)d.listening).talk(text2,length2);
                // remove drops the row at the cursor of the current block, which is this line when
                // it was run through ENTER, so the request is not offered again.
                d.remove();
            }
        }else{
            String [][] text={ {"Gib Mir Einen Drink !"},
                               {""},{"Ich werde eine finden"} };
            int[] length={18,20,18};
            d.talking.talk(text,length);
            String [][] text2={{""},{"Ich verlange dafür"
                                       ,"   eine Banane!"}};
            int[] length2= {18,20};
            ((LifeformEntity) d.listening).talk(text2,length2);
        }
    }
}
