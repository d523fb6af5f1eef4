/*
 * Shows an 800x600 window with a meadow background and an animated figure that walks in one of
 * eight directions. A background thread calls repaint every 66 ms, and update paints into an
 * offscreen buffer. paint draws the current frame and, while the up arrow is held, advances the
 * frame and position. Key handlers on both the window and its owner frame set the shared direction
 * and moving flag; Escape exits.
 */
package meadow.core;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class MainFrame extends Window implements Runnable, KeyListener {
  private Image bkGround;
  /**
   * Indexed as [direction][walking frame], 8 by 8, loaded from guy<i>_<j>.gif.
   */
  private Image guy[][] = new Image[8][8];
  private Image img2;
  private int count=0;
  private Image dbImage;
  private Graphics dbGraphics;
  /**
   * Direction index 0..7: 0 moves right, 2 up, 4 left, 6 down, odd values diagonally; starts
   * facing down.
   */
  private int rotate=6;
  private int posX=200, posY=200;
  private boolean moving;

  private final int MOVE_SIDE_FAST=18;
  private final int MOVE_SIDE_SLOW=13;
  private final int MOVE_DOWN_FAST=8;
  private final int MOVE_DOWN_SLOW=5;

  public static void main(String args[]) {
    MainFrame wnd=new MainFrame();
    wnd.startAnimation();
  }

  public MainFrame() {
    // A Window needs an owner Frame. It is shown and hears the keys too, as the game's starts do
    // with their ParentFrame: a window whose owner is not showing gets no key events.
    super(new Frame());
    getOwner().setVisible(true);
    moving=false;
    setBackground(Color.lightGray);
    setSize(800,600);
    setVisible(true);
    bkGround=getToolkit().getImage("anims"+System.getProperty("file.separator")+"meadow.gif");
    for(int i=0; i<=7; i++) {
      for(int j=0; j<=7; j++) 
        guy[i][j]=getToolkit().getImage("anims"+System.getProperty("file.separator")+"guy"+i+"_"+j+".gif");
    }
    
    // Blocks until the background and all 64 figure images are loaded; an interrupt just ends the
    // wait early.
    MediaTracker mt=new MediaTracker(this);
      mt.addImage(bkGround,0);
        for(int i=0; i<=7; i++) {
          for(int j=0; j<=7; j++) 
            mt.addImage(guy[i][j],1);
        }
    try { mt.waitForAll(); }
    catch(InterruptedException e) {}
    addKeyListener(this);
    getOwner().addKeyListener(this);
  }
  
  public void update(Graphics g) {
    // double buffering: paint into an offscreen image first
    if(dbImage==null) {
      // The buffer is sized once, at the first update, and never resized afterwards.
      dbImage=createImage(getSize().width,getSize().height);
      dbGraphics=dbImage.getGraphics();
    }
    paint(dbGraphics);
    g.drawImage(dbImage,0,0,this);
  }
  
  // begin animation controll
  public void startAnimation() {
    Thread th=new Thread(this);
    th.start();
  }
  public void run() {
    // sleep time
    int time=66;

    while(true) {
      repaint();
      try {Thread.sleep(time);} catch(InterruptedException e) {}
    }
  }
  
  // main paint method
  public void paint(Graphics g) {
    if(guy!=null) { 
      g.drawImage(bkGround, 0, 0, this);
      // count%8 cycles through the walking frames; count only grows while moving.
      g.drawImage(guy[rotate][count%8],posX,posY,this);
      if(moving) {
        count++;
        if(rotate==0) posX+=MOVE_SIDE_FAST;
        if(rotate==1) { posX+=MOVE_SIDE_SLOW; posY-=MOVE_DOWN_SLOW; }
        if(rotate==2) posY-=MOVE_DOWN_FAST;
        if(rotate==3) { posX-=MOVE_SIDE_SLOW; posY-=MOVE_DOWN_SLOW; }
        if(rotate==4) posX-=MOVE_SIDE_FAST;
        if(rotate==5) { posX-=MOVE_SIDE_SLOW; posY+=MOVE_DOWN_SLOW; }
        if(rotate==6) posY+=MOVE_DOWN_FAST;
        if(rotate==7) { posX+=MOVE_SIDE_SLOW; posY+=MOVE_DOWN_SLOW; }
        // Wraps the figure across the edges with spans of 888 and 740: for example, posX 800
        // becomes -88, just off the left edge.
        if(posX<=-88) posX+=888;
        if(posX>=800) posX-=888;
        if(posY<=-140) posY+=740;
        if(posY>=600) posY-=740;
      }
    }
  }
  
  public void keyPressed(KeyEvent event) {
    if(event.getKeyCode()==KeyEvent.VK_ESCAPE) { 
      setVisible(false);
      dispose();
      System.exit(0);
    }
    if(event.getKeyCode()==KeyEvent.VK_LEFT) { 
      rotate=(rotate+1)%8;
    }
    if(event.getKeyCode()==KeyEvent.VK_RIGHT)  { 
      // Adding 7 mod 8 steps the index down by one without going negative, so 0 becomes 7.
      rotate=(rotate+7)%8;
    }
    if(event.getKeyCode()==KeyEvent.VK_UP) moving=true;
  }
  
  public void keyReleased(KeyEvent event) {
    // Stops the motion but keeps count, so walking resumes from the same frame.
    if(event.getKeyCode()==KeyEvent.VK_UP) moving=false;
  }
 
  public void keyTyped(KeyEvent event) {}

}
