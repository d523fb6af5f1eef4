package meadow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import meadow.core.DialogElements;
import meadow.core.LifeformEntity;
import meadow.core.SolidEntity;
import meadow.core.Translation;

/**
 * The intro sign speaks its blocks from langs/de.lng; the microchip menu lists langs/*.lng,
 * loads the chosen one and speaks its welcome, and from then on the sign speaks English; an
 * unknown key is reported and nothing is said; an empty block does not end the loading.
 */
class TranslationTest
{
  @Test
  void theSignSpeaksFromTheLanguageFileAndTheMenuChangesTheLanguage() throws Exception
  {
    Game game = Game.start(Begin.class);
    LifeformEntity antony = game.player();
    SolidEntity intro = game.find(1, "Intro");
    game.silence();
    game.action(intro, 0);
    Game.waitToSay(antony, "Ein Schild an der Wand.");
    Game.waitToSay(antony, "Links geht es zur Cafeteria, rechts zur Baustelle.");
    game.silence();

    PrintStream out = System.out;
    ByteArrayOutputStream said = new ByteArrayOutputStream();
    System.setOut(new PrintStream(said, true));
    try
    {
      Translation.talk(antony, "no_such_key");
    } finally
    {
      System.setOut(out);
    }
    assertTrue(said.toString().contains("no_such_key"), "the unknown key is reported");
    assertFalse(antony.isTalking());

    game.key(KeyEvent.VK_ESCAPE);
    Game.waitFor(10, () -> game.mcp.dialog != null);
    pickRow(game, 2);
    Game.waitFor(10, () -> game.mcp.dialog.currentDialogBlock == 3);
    List<String> rows = new ArrayList<>();
    for (DialogElements row : game.mcp.dialog.row3)
      rows.add(row.text());
    assertEquals(3, rows.size());
    assertTrue(rows.containsAll(List.of("[de] ", "[en] ", "<- BACK ")), rows.toString());
    pickRow(game, rows.indexOf("[en] "));
    Game.waitToSay(antony, "English selected. Welcome to MEADOW!");
    assertNull(game.mcp.dialog, "the menu closed");

    game.silence();
    game.action(intro, 0);
    Game.waitToSay(antony, "A sign on the wall.");

    // an empty block is skipped, and a text without its time still gets one
    Path file = Paths.get("langs", "test.lng");
    Files.write(file, "<>\n<ok|Hallo Welt|20>\n<short|Kurz>\n".getBytes(StandardCharsets.ISO_8859_1));
    try
    {
      new Translation("test.lng");
    } finally
    {
      Files.delete(file);
    }
    game.silence();
    Translation.talk(antony, "ok");
    Game.waitToSay(antony, "Hallo Welt");
    game.silence();
    Translation.talk(antony, "short");
    Game.waitToSay(antony, "Kurz");
  }

  /** Points at a row of the open dialog once it is drawn, and clicks it. */
  static void pickRow(Game game, int row)
  {
    game.ticks(3);
    game.leftClickAt(game.mcp.dialogX + 40, game.mcp.dialogY + 10 + 15 * row + 7);
  }
}
