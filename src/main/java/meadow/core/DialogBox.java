/*
 * Dialog menu with three blocks of DialogElements rows; currentDialogBlock picks which array every
 * cursor move and edit acts on. currentRow is the cursor, and firstRowToShow is the top of a
 * six-row window covering rows firstRowToShow to firstRowToShow+5. initializeDialog links the
 * talker, registers this box as the MCP dialog and suppresses the player thread. press and the
 * mouse methods move the cursor or run the selected row's effect. Those effects call back into
 * remove, change or endDialog, which act on the row at currentRow.
 */
package meadow.core;

import java.io.Serializable;

/**
 *
 * Dialogauswahl mit drei Blöcken von Dialogzeilen (DialogElements), von denen
 * jeweils bis zu sechs Zeilen gleichzeitig angezeigt werden.
 */
public class DialogBox implements Serializable {
    // Objekt mit dem gesprochen wird
    public SolidEntity listening;
    // Objekt, das spricht
    public LifeformEntity talking;

    /**
     * Each block may be null until add or createDialog fills it; the navigation methods read
     * .length, so the current block must be non-null for them.
     */
    public DialogElements[] row1,row2,row3;
    /**
     * Valid values are 1 to 3; the setters ignore anything else, and the constructor starts at 1.
     */
    public int currentDialogBlock;
// Aktuelle Zeile in den DialogElementsArrays;
    public int currentRow;
// erste Zeile, die angezeigt wird
    public int firstRowToShow;
    /**
     * Set only through setTextOffset and read back through the getters; nothing else here uses
     * them.
     */
    int textOffsetX, textOffsetY;


    public DialogBox(SolidEntity entity){
        listening = entity;
        currentDialogBlock=1;
    }
    
    public void setCurrentDialogBlock(int i)  {
        // Switching blocks also puts the cursor and the window back at the top.
        if (i>0 && i<4) {
            currentDialogBlock=i;
            currentRow=0;
            firstRowToShow = 0;
        }
    }
    
    public int gfxID() {return 0;}

    public void setCurrentRow(int row){
        // A row outside the current block is ignored and the old cursor kept. The window then puts
        // a cursor past 5 on its bottom line: row 8 gives firstRowToShow 3, showing rows 3 to 8.
        if (currentDialogBlock==1 && (row1.length>row) && row>-1) currentRow=row;
        if (currentDialogBlock==2 && (row2.length>row) && row>-1) currentRow=row;
        if (currentDialogBlock==3 && (row3.length>row) && row>-1) currentRow=row;
        if (currentRow>5) firstRowToShow = currentRow-5;
        else firstRowToShow = 0;
    }
    
    public void setCurrentRowLast() {
        // On an empty block this sets currentRow to -1, and firstRowToShow becomes 0.
        if (currentDialogBlock == 1) currentRow = row1.length-1;
        if (currentDialogBlock == 2) currentRow = row2.length-1;
        if (currentDialogBlock == 3) currentRow = row3.length-1;
        if (currentRow>5) firstRowToShow = currentRow-5;
        else firstRowToShow = 0;
    }

    public void nextRow () {
        // Wraps around, so on a 4-row block row 3 goes to 0. The window scrolls by one when the
        // cursor passes its sixth line and returns to the top on wrap. The block needs at least
        // one row, since % by a zero length throws ArithmeticException.
        if (currentDialogBlock==1) currentRow = (currentRow+1)%row1.length;
        if (currentDialogBlock==2) currentRow = (currentRow+1)%row2.length;
        if (currentDialogBlock==3) currentRow = (currentRow+1)%row3.length;
        if (currentRow-firstRowToShow > 5) {
            firstRowToShow = currentRow-5;
        }
        if (currentRow == 0) firstRowToShow = 0;
    }

    public void prevRow () {
        // Adding length-1 before the modulo keeps the result non-negative: row 0 in a 7-row block
        // becomes (0+6)%7 = 6. That wrap then fails the 6-0>5 check, so the window moves to
        // firstRowToShow 1, showing rows 1 to 6.
        if (currentDialogBlock==1) currentRow = (currentRow+row1.length-1)%row1.length;
        if (currentDialogBlock==2) currentRow = (currentRow+row2.length-1)%row2.length;
        if (currentDialogBlock==3) currentRow = (currentRow+row3.length-1)%row3.length;
        if (currentRow < firstRowToShow) {
            firstRowToShow = currentRow;
        }
        if (currentRow-firstRowToShow > 5) {
            firstRowToShow = currentRow-5;
        }
    }

    public void initializeDialog(LifeformEntity talking) {
        this.talking = talking;
        // Only with a listener does it start the dialog, set the MCP's dialog field to this box
        // and call surpress on the player thread; the talker is stored in every case.
        if (listening!=null) {
            listening.startDialog();
            listening.getMeadow().getMCP().dialog = this;
            listening.getMeadow().getMCP().getPlayerThread().surpress();
        }
    }
    
    public void endDialog() {
        // Resets cursor and block so a reopened box starts at block 1, row 0; the rows keep any
        // changes made by remove or change.
        listening.stopDialog();
        listening.getMeadow().getMCP().endDialog();
        currentDialogBlock = 1;
        currentRow = 0;
        firstRowToShow = 0;
    }
    
    public LifeformEntity getTalking() {
        return talking;
    }
    
    public SolidEntity getListening() {
        return listening;
    }
    
    public void createDialog() {
        // Gives block 1 an empty array only when it is null, so the box has something to show
        // before any row is added; blocks 2 and 3 are untouched.
        if (row1 == null) {
            row1 = new DialogElements[0];
        }
    }
    
    public void setCurrentDialogBox(int i) {
        // Unlike setCurrentDialogBlock, this leaves firstRowToShow where it was.
        if (i>0 && i<4) {
            currentDialogBlock = i;
            currentRow=0;
        }
    }
    // méthodes ci-dessous diminues ou augmentes la longueur du Array
    public void remove() {
        if (currentDialogBlock==1 && row1!=null) {
            // A single-row block becomes null, not empty. Otherwise the cursor slot is nulled and
            // the others are copied in order into an array one shorter, stepping over that slot.
            // Rows A,B,C,D with cursor 1 become A,C,D, and the cursor then rests on C.
            if (row1.length == 1) {
                row1 = null;
            }
            else {
            //temporaire
                DialogElements[] bak = new DialogElements[row1.length-1];
                row1[currentRow] = null;
                int b = 0;
                for (int a=0; a<bak.length; a++) {
                    if (row1[b] == null) b++;
                    bak[a] = row1[b];
                    b++;
                }
                row1 = bak;
                // The cursor stays on the last row when that row was removed.
                if (currentRow >= row1.length) currentRow = row1.length-1;
            }
        }
        // Blocks 2 and 3 repeat the same compaction on their own arrays.
        if (currentDialogBlock==2 && row2!=null) {
            if (row2.length == 1) {
                row2 = null;
            }
            else {
            //temporaire
                DialogElements[] bak = new DialogElements[row2.length-1];
                row2[currentRow] = null;
                int b = 0;
                for (int a=0; a<bak.length; a++) {
                    if (row2[b] == null) b++;
                    bak[a] = row2[b];
                    b++;
                }
                row2 = bak;
                if (currentRow >= row2.length) currentRow = row2.length-1;
            }
        }
        if (currentDialogBlock==3 && row3!=null) {
            if (row3.length == 1) {
                row3 = null;
            }
            else {
            //temporaire
                DialogElements[] bak = new DialogElements[row3.length-1];
                row3[currentRow] = null;
                int b = 0;
                for (int a=0; a<bak.length; a++) {
                    if (row3[b] == null) b++;
                    bak[a] = row3[b];
                    b++;
                }
                row3 = bak;
                if (currentRow >= row3.length) currentRow = row3.length-1;
            }
        }
    }

    public void removeAll() {
        // Leaves the current block empty rather than null, and does not move currentRow or
        // firstRowToShow.
        if (currentDialogBlock == 1) row1 = new DialogElements[0];
        if (currentDialogBlock == 2) row2 = new DialogElements[0];
        if (currentDialogBlock == 3) row3 = new DialogElements[0];
    }

    public void change(DialogElements row) {
            // Replaces the row under the cursor in place; D_SavedFromSpider uses this to swap
            // itself for a D_Hello.
            if (currentDialogBlock==1) row1[currentRow] =  row;
            if (currentDialogBlock==2) row2[currentRow] =  row;
            if (currentDialogBlock==3) row3[currentRow] =  row;
    }

    public void add(DialogElements row, int block) {
        // Appends by copying into an array one longer with the new row last; a null block becomes
        // a one-row array, and block numbers outside 1 to 3 do nothing. The cursor and window are
        // not moved.
        if (block == 1) {
            if (row1 != null) {
                DialogElements[] bak = new DialogElements[row1.length+1];
                for (int a=0; a<row1.length; a++) {
                    bak[a] = row1[a];
                }
                bak[bak.length-1] = row;
                row1 = bak;
            }
            else {
                row1 = new DialogElements[1];
                row1[0] = row;
            }
        }
        if (block == 2) {
            if (row2 != null) {
                DialogElements[] bak = new DialogElements[row2.length+1];
                for (int a=0; a<row2.length; a++) {
                    bak[a] = row2[a];
                }
                bak[bak.length-1] = row;
                row2 = bak;
            }
            else {
                row2 = new DialogElements[1];
                row2[0] = row;
            }
        }
        if (block == 3) {
            if (row3 != null) {
                DialogElements[] bak = new DialogElements[row3.length+1];
                for (int a=0; a<row3.length; a++) {
                    bak[a] = row3[a];
                }
                bak[bak.length-1] = row;
                row3 = bak;
            }
            else {
                row3 = new DialogElements[1];
                row3[0] = row;
            }
        }
    }

    public int getOffsetX(){
        // Half the screen width minus 320: screenX 1024 gives 512 - 320 = 192.
        return listening.getMeadow().getMCP().screenX /2 -320;
    }
    public int getOffsetY(){
        // screenY 768 gives 768 - 167 = 601.
        return  listening.getMeadow().getMCP().screenY -167;
    }

    public void mouseOnRow(int row){
        // row counts from the top visible line, so adding firstRowToShow gives the absolute index:
        // with firstRowToShow 3, row 2 selects row 5. Positions past the end of the block are
        // ignored.
        if (currentDialogBlock==1 && firstRowToShow+row<row1.length)
            currentRow = firstRowToShow+row;
        if (currentDialogBlock==2 && firstRowToShow+row<row2.length)
            currentRow = firstRowToShow+row;
        if (currentDialogBlock==3 && firstRowToShow+row<row3.length)
            currentRow = firstRowToShow+row;

    }
    
    public void mouseClickRow(){
        // Runs the effect of currentRow, which mouseOnRow sets while hovering.
        press("ENTER");
    }
    
    public void mouseOnArrow(boolean up) {}

    public void mouseClickArrow(boolean up) {
        // Scrolls the window by one row without moving the cursor. Scrolling down only happens
        // while rows remain below the six shown, so a 9-row block lets firstRowToShow reach 3.
        if (up) {
            if (firstRowToShow>0) firstRowToShow--;
        }
        else {
            if (currentDialogBlock==1 && firstRowToShow+6<row1.length)
                firstRowToShow++;
            if (currentDialogBlock==2 && firstRowToShow+6<row2.length)
                firstRowToShow++;
            if (currentDialogBlock==3 && firstRowToShow+6<row3.length)
                firstRowToShow++;
        }
    }

    public void press(String id) {
        // UP and DOWN move the cursor with wrap-around, and ENTER runs the current row's effect.
        if (id == "UP") {
            this.prevRow();
        }
        if (id == "DOWN") {
            this.nextRow();
        }
        if (id == "ENTER") {
           // Any block value other than 1 or 2 falls through to row3. The effect may call remove,
           // change or endDialog on this box, so the arrays can change during the call.
           if (currentDialogBlock==1) row1[currentRow].effect();
           else if (currentDialogBlock==2) row2[currentRow].effect();
           else row3[currentRow].effect();
        }
    }
    
    public int getTextOffsetX() {
        return textOffsetX;
    }
    
    public int getTextOffsetY() {
        return textOffsetY;
    }
    
    public void setTextOffset(int textOffsetX,int textOffsetY) {
        this.textOffsetX = textOffsetX;
        this.textOffsetY = textOffsetY;
    }
}
