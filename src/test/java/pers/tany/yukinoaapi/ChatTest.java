/*
 * Checks the chat helpers in IString and IBungee against test players, which record each component
 * and plain message sent to them. Most tests send to a player from TestServer and then inspect
 * what was recorded: the extra parts around a highlighted part, and their hover and click events.
 * Two helpers flatten a component's parts into '|'-joined text and render a hover as "ACTION
 * text", so one assertion covers each. The cases cover repeated occurrences, a null player, regex
 * characters in the part and a part that is absent.
 */
package pers.tany.yukinoaapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.Arrays;
import java.util.stream.Collectors;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

import pers.tany.yukinoaapi.interfacepart.jsonText.IBungee;
import pers.tany.yukinoaapi.interfacepart.other.IString;

class ChatTest {
    /**
     * Joins the text of each extra part with '|'; for example, parts "buy " and "§6Sword" give
     * "buy |§6Sword". A part that is not a TextComponent throws ClassCastException.
     */
    private static String texts(BaseComponent component) {
        return component.getExtra().stream().map(part -> ((TextComponent) part).getText()).collect(Collectors.joining("|"));
    }

    private static String hover(BaseComponent component) {
        // Renders the action and the text of the first value component, e.g. "SHOW_TEXT §7sharp".
        // A component without a hover event throws NullPointerException here.
        return component.getHoverEvent().getAction() + " " + ((TextComponent) component.getHoverEvent().getValue()[0]).getText();
    }

    @Test
    void colorTranslatesAmpersandCodes() {
        // Each '&' before a code character becomes '§', and the text between the codes is kept.
        assertEquals("§aHi §lthere", IString.color("&aHi &lthere"));
    }

    @Test
    void sendPartShowMessageHoversEveryOccurrenceOfPart() {
        CraftPlayer player = TestServer.player();
        // "[item]" occurs twice, so the expected split is text, part, text, part, text: five
        // extras, with the hover on indices 1 and 3 only.
        IBungee.sendPartShowMessage(player, "buy [item] or [item]!", "[item]", "&6Sword", "&7sharp");
        BaseComponent sent = player.getComponents().get(0);
        assertEquals("buy |§6Sword| or |§6Sword|!", texts(sent));
        // The plain text around the part carries no hover.
        assertNull(sent.getExtra().get(0).getHoverEvent());
        assertEquals("SHOW_TEXT §7sharp", hover(sent.getExtra().get(1)));
        assertEquals("SHOW_TEXT §7sharp", hover(sent.getExtra().get(3)));
    }

    @Test
    void sendCommandMessageRunsOrSuggestsTheCommand() {
        CraftPlayer player = TestServer.player();
        // true makes the click run the command and false only suggests it. Each call sends its own
        // component, read back in send order.
        IBungee.sendCommandMessage(player, "&aclick", "run it", "/spawn", true);
        IBungee.sendCommandMessage(player, "click", "type it", "/home", false);
        ClickEvent run = player.getComponents().get(0).getClickEvent(), suggest = player.getComponents().get(1).getClickEvent();
        assertEquals(ClickEvent.Action.RUN_COMMAND + " /spawn", run.getAction() + " " + run.getValue());
        assertEquals(ClickEvent.Action.SUGGEST_COMMAND + " /home", suggest.getAction() + " " + suggest.getValue());
        // The shown text is color-translated like IString.color.
        assertEquals("§aclick", ((TextComponent) player.getComponents().get(0)).getText());
        assertEquals(HoverEvent.Action.SHOW_TEXT + " run it", hover(player.getComponents().get(0)));
    }

    @Test
    void aNullPlayerBroadcastsToEveryOnlinePlayer() {
        CraftPlayer first = TestServer.player(), second = TestServer.player();
        // With null as the player, each of the two players made above receives the message.
        IBungee.sendShowMessage(null, "&ehello", "hover");
        // Here the part "[there]" does not occur, so the message arrives as a plain message, not
        // as a component, which is why getMessages is checked.
        IBungee.sendPartShowMessage(null, "no part [here]", "[there]", "x", "y");
        for (CraftPlayer player : Arrays.asList(first, second)) {
            assertEquals("§ehello", ((TextComponent) player.getComponents().get(0)).getText());
            assertEquals(Arrays.asList("no part [here]"), player.getMessages());
        }
    }

    @Test
    void partWithRegexCharactersIsMatchedAsPlainText() {
        CraftPlayer player = TestServer.player();
        // The part holds regex metacharacters. The expected split shows it must be matched as
        // literal text.
        String message = "x (a.b)* y", part = "(a.b)*";
        // Runs the sends in another thread and fails the test after five seconds instead of
        // letting a stuck match hang the run.
        assertTimeoutPreemptively(Duration.ofSeconds(5), () -> {
            IBungee.sendPartShowMessage(player, message, part, "&6A", "h");
            IBungee.sendPartItemNBTMessage(player, message, part, "&6A", "{}");
            IBungee.sendPartShowCommandMessage(player, message, part, "&6A", "h", "/c", true);
            IBungee.sendPartShowCommandItemMessage(player, message, part, "&6A", "{}", "/c", true);
            // The transform call only builds the component, so it is added to the recorded list by
            // hand and checked with the four sent ones.
            player.getComponents().add(IBungee.transformPartShowCommandMessage(message, part, "&6A", "h", "/c", true));
        });
        for (BaseComponent sent : player.getComponents()) {
            assertEquals("x |§6A| y", texts(sent));
        }
        // Four sends plus the one component added by hand.
        assertEquals(5, player.getComponents().size());
    }

    @Test
    void transformPartShowCommandMessage() {
        // "[y]" is absent, so the whole colored message comes back as one TextComponent with no
        // extras, and "$5" is kept literally.
        BaseComponent whole = IBungee.transformPartShowCommandMessage("&acost: $5 [x]", "[y]", "z", "show", "/c", true);
        assertEquals("§acost: $5 [x]", ((TextComponent) whole).getText());
        assertTrue(whole.getExtra() == null || whole.getExtra().isEmpty());
        // This part holds '+' and '$', which mean something in regular expressions and replacement
        // strings. false selects SUGGEST_COMMAND on the part.
        BaseComponent parts = IBungee.transformPartShowCommandMessage("pay [+1$] now", "[+1$]", "&cone", "show", "/pay", false);
        assertEquals("pay |§cone| now", texts(parts));
        assertEquals(ClickEvent.Action.SUGGEST_COMMAND, parts.getExtra().get(1).getClickEvent().getAction());
    }
}
