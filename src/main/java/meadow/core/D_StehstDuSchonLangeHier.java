/*
 * Asks whether the listener has been standing around long and picks one of two answers from the
 * listener's current action countdown.
 */
package meadow.core;

public class D_StehstDuSchonLangeHier extends DialogElements {
    public D_StehstDuSchonLangeHier(DialogBox d){
        this.d=d;
        text="Stehst du schon lange hier rum ? ";
    }
    @Override
    public void effect(){
        // remainingTime falls by one per process call and goes below zero. Values above -150 give
        // the short answer, while -150 or lower gives the long one. An action started at 8 and
        // processed 100 times reads -92, so it gets the short reply.
        if (((LifeformEntity)d.listening).getCurrentAction().remainingTime()>-150){
        String [][] text={{"Stehst du schon"
                          ,"lange hier rum?"}};
        int[] length={ 15};
        d.talking.talk(text,length);
        String [][] text2={{""},{"  Erst ein paar"
                                ,"    Sekunden" }};
        int[] length2={15,15};
        ((LifeformEntity)d.listening).talk(text2,length2);
        }else{
            String [][] text={{"Stehst du schon"
                              ,"lange hier rum?"}};
            int[] length={ 15};
            d.talking.talk(text,length);
            String [][] text2={{""},{"Ja, schon ziemlich"
                                    ,"    lange" }};
            int[] length2={15,15};
            ((LifeformEntity)d.listening).talk(text2,length2);
        }
    }
}
