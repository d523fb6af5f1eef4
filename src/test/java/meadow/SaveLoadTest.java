/*
 * Runs six tests in a fixed order on one game that is started once; each test goes on from where
 * the previous one left off, and the last one quits. start moves any existing save files aside
 * into kept and traps the exit before the game starts. stop removes the security manager, deletes
 * what the tests wrote and writes the kept bytes back. menu and pick drive the microchip menu with
 * the mouse, and waitUntilLoaded recognises a finished load because the player entity has been
 * replaced.
 */
package meadow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import meadow.core.DialogBox;
import meadow.core.LifeformEntity;
import meadow.core.SaveInformation;
import meadow.core.Script;
import meadow.core.SolidEntity;
import meadow.core.SurpressScript;

/** Quick save and load, the microchip menu's slots and quitting. The last test ends the game. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SaveLoadTest
{
  /**
   * These are the files the game writes. All of them are cleared before the tests, so the slots
   * start out empty, and they are restored afterwards.
   */
  static final String[] FILES = { "quick.sav", "save1.sav", "save2.sav", "slots.properties" };
  /**
   * Holds the bytes of the save files that existed before the run, keyed by file; stop writes them
   * back.
   */
  static final Map<File, byte[]> kept = new HashMap<>();
  static Game game;

  /** The game writes its saves into the working directory as "save\<name>"; they are put back afterwards. */
  static File file(String name)
  {
    return new File("save\\" + name);
  }

  @BeforeAll
  static void start() throws IOException
  {
    for (String name : FILES)
      if (file(name).exists())
      {
        // The file is read before it is deleted so that existing saves survive. Deleting it makes
        // both slots read "empty", which test 2 relies on.
        kept.put(file(name), Files.readAllBytes(file(name).toPath()));
        file(name).delete();
      }
    // The trap is set before the game starts, so that quitting in test 6 throws a
    // SecurityException instead of ending the test run.
    Game.trapExit();
    game = Game.start(Begin.class);
  }

  @AfterAll
  static void stop() throws IOException
  {
    // Drops the exit trap before the saved files are restored.
    System.setSecurityManager(null);
    for (String name : FILES)
      file(name).delete();
    for (Map.Entry<File, byte[]> e : kept.entrySet())
      Files.write(e.getKey().toPath(), e.getValue());
  }

  /** Opens the microchip menu with Escape and clicks its rows one after another. */
  void menu(int... rows)
  {
    game.key(KeyEvent.VK_ESCAPE);
    for (int row : rows)
      pick(row);
  }

  /** Points at a row of the open menu until it is the current one, and clicks it. */
  void pick(int row)
  {
    // Pointing starts only once the menu is open and has stopped talking.
    Game.waitFor(10, () -> game.mcp.dialog != null && !game.mcp.dialog.getTalking().isTalking());
    // The mouse is moved again on every poll until the dialog marks the row as current. y is
    // recomputed from dialogY, so a box that moved in between forces another try. Example: row 2
    // lies at dialogY + 17 + 30.
    Game.waitFor(10, () -> {
      int y = game.mcp.dialogY + 17 + 15 * row;
      game.moveMouse(game.mcp.dialogX + 60, y);
      return game.mcp.dialog.currentRow == row && y == game.mcp.dialogY + 17 + 15 * row;
    });
    game.leftClick();
  }

  void waitUntilLoaded(LifeformEntity before)
  {
    // A load builds a new player entity, so a reference that differs from the old one signals that
    // the load is done.
    Game.waitFor(30, () -> !game.mcp.toLoad && game.player() != before && !game.mcp.stopped);
  }

  @Test
  @Order(1)
  void quickLoadPutsAntonyAndTheItemsBackAndPlayGoesOn()
  {
    LifeformEntity antony = game.player();
    int x = antony.originX, y = antony.originY;
    // Ctrl+S makes a quick save; the wait needs both the cleared flag and the file on disk.
    game.ctrl(KeyEvent.VK_S);
    Game.waitFor(30, () -> !game.mcp.toSave && file("quick.sav").exists());

    // The disc is taken and the player moves after the save, so the load has something to undo.
    game.action(game.find(1, "disc"), 3);
    Game.waitFor(30, () -> antony.getInventory().findItem("disc") != null);
    game.walkTo(300, 650);
    Game.waitFor(60, () -> Math.abs(antony.originX - 300) < 40 && !antony.isMoving());

    game.ctrl(KeyEvent.VK_L);
    waitUntilLoaded(antony);
    LifeformEntity loaded = game.player();
    assertEquals(x, loaded.originX);
    assertEquals(y, loaded.originY);
    assertSame(game.level(1), loaded.getMeadow());
    assertNull(loaded.getInventory().findItem("disc"));
    SolidEntity disc = game.find(1, "disc");
    assertNotNull(disc, "the disc lies in the corridor again");

    // The loaded player still answers a look and a walk, so play goes on after the load.
    game.action(disc, 0);
    Game.waitToSay(loaded, "A microchip for");
    game.silence();
    game.walkTo(400, 650);
    Game.waitFor(60, () -> Math.abs(loaded.originX - 400) < 40 && !loaded.isMoving());
  }

  @Test
  @Order(2)
  void aSlotReadsEmptyUntilSavedAndItsLabelOutlastsARestart()
  {
    // Both slots read "empty" because start deleted slots.properties.
    SaveInformation info = new SaveInformation();
    assertEquals("empty", info.getInformation(0));
    assertEquals("empty", info.getInformation(1));
    info.writeInformation(1);
    String label = info.getInformation(1);
    assertNotEquals("empty", label);
    assertEquals("empty", info.getInformation(0), "only the saved slot changes");
    // A new instance reads the label back from disk, which shows that writing a slot persists it.
    SaveInformation restarted = new SaveInformation();
    assertEquals(label, restarted.getInformation(1));
    assertEquals("empty", restarted.getInformation(0));
  }

  @Test
  @Order(3)
  void savingIntoSlotOneFromTheMenuChangesItsLabelAndLoadingItRestores()
  {
    LifeformEntity antony = game.player();
    int x = antony.originX, y = antony.originY;
    // In the submenu behind row 0, rows 0 and 1 save to save1.sav and save2.sav, and rows 2 and 3
    // load from them, as tests 3 to 5 use them.
    menu(0);
    DialogBox box = game.mcp.dialog;
    assertTrue(box.row2[0].text().contains("empty"));
    pick(0);
    Game.waitFor(30, () -> !game.mcp.toSave && file("save1.sav").exists() && game.mcp.dialog == null);
    // The same DialogBox object is relabelled once the save is written.
    assertFalse(box.row2[0].text().contains("empty"));
    assertEquals(game.mcp.getSaveInformation().getInformation(0), new SaveInformation().getInformation(0));

    game.walkTo(600, 650);
    Game.waitFor(60, () -> Math.abs(antony.originX - 600) < 40 && !antony.isMoving());
    menu(0, 2);
    waitUntilLoaded(antony);
    assertEquals(x, game.player().originX);
    assertEquals(y, game.player().originY);
  }

  @Test
  @Order(4)
  void loadingASlotWithoutAFileLetsTheGameGoOn()
  {
    LifeformEntity antony = game.player();
    // save2.sav does not exist yet at this point, because start deleted it and test 5 only writes
    // it later.
    menu(0, 3);
    Game.waitFor(30, () -> !game.mcp.toLoad && game.mcp.dialog == null);
    game.ticks(10);
    assertFalse(game.mcp.stopped);
    assertSame(antony, game.player());
    game.walkTo(500, 600);
    Game.waitFor(60, () -> Math.abs(antony.originX - 500) < 40 && !antony.isMoving());
  }

  @Test
  @Order(5)
  void aGameSavedWhileTheExplosionRunsGoesOnAfterLoading()
  {
    // The script takes control from the player and queues RunAway and then Explode.
    Script end = new SurpressScript(); // as the gap starts it
    end.insertScriptElement(new S_RunAway());
    end.insertScriptElement(new S_Explode());
    game.mcp.addScript(end);
    menu(0, 1);
    Game.waitFor(30, () -> !game.mcp.toSave && file("save2.sav").exists());
    // The save to slot 2 happens while the script holds control.
    assertTrue(game.mcp.getPlayerThread().surpressed(), "the menu leaves the player to the script");

    menu(0, 2); // slot 1 was saved before the script
    waitUntilLoaded(game.player());
    assertNull(game.mcp.script);
    Game.waitFor(10, () -> !game.mcp.getPlayerThread().surpressed());
    // Loading save2.sav brings the running script back: control is suppressed again and the gap
    // stays until the explosion removes it.
    menu(0, 3);
    waitUntilLoaded(game.player());
    assertTrue(game.mcp.getPlayerThread().surpressed());
    assertNotNull(game.level(2).getEntities().get("gap"));
    Game.waitFor(120, () -> game.level(2).getEntities().get("gap") == null);
    assertEquals("02baustellefree", game.level(2).backgroundGFX);
    Game.waitFor(90, () -> Game.says(game.player()).contains("Wow! You made it!"));
    assertTrue(game.mcp.getPlayerThread().surpressed());

    // Slot 1 is loaded last so that the explosion chain cannot end the game before test 6.
    menu(0, 2); // before the script again, so that the game does not end here
    waitUntilLoaded(game.player());
  }

  @Test
  @Order(6)
  void quittingFromTheMenuSavesAndEndsTheProgram()
  {
    // The file is deleted first, so its presence afterwards shows that quitting saved the game.
    file("quick.sav").delete();
    // The trapped exit comes back out of menu(3) as a SecurityException.
    assertThrows(SecurityException.class, () -> menu(3));
    assertTrue(Game.exited);
    assertTrue(file("quick.sav").exists());
    assertFalse(game.mcp.isVisible());
  }
}
