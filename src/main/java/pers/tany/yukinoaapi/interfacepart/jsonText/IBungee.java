/*
 * Builds BungeeCord chat components from strings passed through IString.color and sends them to
 * one player, or to every player through the Spigot broadcast when the player is null. The simple
 * senders put a text or item hover, and optionally a click that runs or suggests a command, on the
 * whole message. The "part" variants find each occurrence of a substring in the message and swap
 * it for a separate component that carries the hover and click. The text around each occurrence
 * stays plain, and the transform variant returns this composite instead of sending it. Every
 * member is static and no state is shared between calls.
 */
package pers.tany.yukinoaapi.interfacepart.jsonText;

import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import pers.tany.yukinoaapi.interfacepart.other.IString;

/**
 * Serves only as a holder of static helpers, so implementing it adds no instance behaviour.
 */
public interface IBungee {
    /**
     * 发送BungeChat版的悬浮显示消息
     *
     * @param player 需发送的玩家(为null时广播)
     * @param message 需发送的消息
     * @param showMessage 显示的消息
     */
    static void sendShowMessage(@Nullable Player player, String message, String showMessage) {
        // The body and the hover text each go through IString.color on their own before being
        // wrapped.
        TextComponent send = new TextComponent(IString.color(message));
        // ComponentBuilder.create() turns the hover text into a component array, and that hover
        // covers the whole message.
        send.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(IString.color(showMessage)).create()));
        // A null player selects the broadcast path, which sends the same component, hover
        // included, to all online players instead of one.
        if (player == null) {
            Bukkit.spigot().broadcast(send);
        } else {
            player.spigot().sendMessage(send);
        }
    }

    /**
     * 发送BungeChat版的悬浮显示物品消息
     *
     * @param player 需发送的玩家(为null时广播)
     * @param message 需发送的消息
     * @param itemNBT 显示的物品NBT
     */
    static void sendItemNBTMessage(@Nullable Player player, String message, String itemNBT) {
        // Same flow as sendShowMessage; only the hover action differs.
        TextComponent send = new TextComponent(IString.color(message));
        // SHOW_ITEM carries the item NBT string as the text of the hover component, after the same
        // IString.color pass as any other text.
        send.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_ITEM, new ComponentBuilder(IString.color(itemNBT)).create()));
        if (player == null) {
            Bukkit.spigot().broadcast(send);
        } else {
            player.spigot().sendMessage(send);
        }
    }

    /**
     * 发送BungeChat版的悬浮显示消息
     *
     * @param player 需发送的玩家(为null时广播)
     * @param message 需发送的消息
     * @param part 发送的部分
     * @param changeMessage 替换的消息
     * @param showMessage 显示的消息
     */
    static void sendPartShowMessage(@Nullable Player player, String message, String part, @Nonnull String changeMessage, String showMessage) {
        // 用占位符替换正则特殊字符; split和replaceFirst另用Pattern.quote, 按原文匹配part
        part = part
                .replace("[", "%前括号%")
                .replace("]", "%后括号%")
                .replace("+", "%加号%")
                .replace("-", "%减号%")
                .replace("$", "%钱号%");
        // Message gets exactly the same substitution as part so that contains, split and
        // replaceFirst compare like with like; for example part "[vip]" becomes "%前括号%vip%后括号%"
        // and still matches a message containing "[vip]".
        message = message
                .replace("[", "%前括号%")
                .replace("]", "%后括号%")
                .replace("+", "%加号%")
                .replace("-", "%减号%")
                .replace("$", "%钱号%");
        // Without an occurrence no component is built and the else branch sends a plain string.
        if (message.contains(part)) {
            // Root has empty text, and every piece is appended to it as an extra, in reading
            // order.
            TextComponent all = new TextComponent("");
            // Limits the leading text to the first pass; on later passes split[0] would hold that
            // text joined with segments that were already emitted.
            boolean first = true;
            while (message.contains(part)){
                if (first) {
                    try {
                        // split[0] is the text before the first occurrence, or "" when the message
                        // starts with part; if the message is nothing but repetitions of part,
                        // split drops every trailing empty string and returns an empty array, so
                        // [0] throws and the catch skips it.
                        all.addExtra(new TextComponent(IString.color(
                                message.split(Pattern.quote(part))[0].replace("%前括号%", "[").replace("%后括号%", "]").replace("%加号%", "+").replace("%减号%", "-").replace("%钱号%", "$")
                        )));
                    } catch (ArrayIndexOutOfBoundsException ignored) {}
                }
                // changeMessage never gets placeholder substitution, so its brackets and signs are
                // kept as given.
                TextComponent parts = new TextComponent(IString.color(changeMessage));
                // The hover sits only on the replacement piece, so the surrounding text shows
                // nothing when hovered.
                parts.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(IString.color(showMessage)).create()));
                all.addExtra(parts);
                // split[1] is the text from the end of the current first occurrence up to the next
                // occurrence or the end; when part ends the message, split drops that trailing
                // empty string, [1] is missing and the catch adds nothing.
                try {
                    all.addExtra(new TextComponent(IString.color(
                            message.split(Pattern.quote(part))[1].replace("%前括号%", "[").replace("%后括号%", "]").replace("%加号%", "+").replace("%减号%", "-").replace("%钱号%", "$")
                    )));
                } catch (ArrayIndexOutOfBoundsException ignored) {}
                // Trace with message "A X B X C", part "X": pass one adds "A ", the replacement
                // and " B ", then removing the first X leaves "A  B X C"; pass two adds the
                // replacement and " C", removal leaves no X and the loop stops.
                first = false;
                // split and replaceFirst take part quoted, as plain text. The empty replacement
                // string makes "$" in the replacement a non-issue.
                message = message.replaceFirst(Pattern.quote(part), "");
            }
            // The composite is sent once, after the loop has appended every piece.
            if (player == null) {
                Bukkit.spigot().broadcast(all);
            } else {
                player.spigot().sendMessage(all);
            }
        } else {
            // Placeholders are turned back into the original symbols before sending, since this
            // path skips the component path that restores them per segment.
            message = message.replace("%前括号%", "[").replace("%后括号%", "]").replace("%加号%", "+").replace("%减号%", "-").replace("%钱号%", "$");
            if (player == null) {
                // A plain string broadcast is enough here because no hover or click is attached.
                Bukkit.broadcastMessage(IString.color(message));
            } else {
                player.sendMessage(IString.color(message));
            }
        }
    }

    /**
     * 发送BungeChat版的悬浮显示物品消息
     *
     * @param player 需发送的玩家(为null时广播)
     * @param message 需发送的消息
     * @param part 发送的部分
     * @param changeMessage 替换的消息
     * @param itemNBT 显示的物品NBT
     */
    static void sendPartItemNBTMessage(@Nullable Player player, String message, String part, @Nonnull String changeMessage, String itemNBT) {
        // 用占位符替换正则特殊字符; split和replaceFirst另用Pattern.quote, 按原文匹配part
        part = part
                .replace("[", "%前括号%")
                .replace("]", "%后括号%")
                .replace("+", "%加号%")
                .replace("-", "%减号%")
                .replace("$", "%钱号%");
        // Mirrors sendPartShowMessage step for step; only the hover action and its payload differ.
        message = message
                .replace("[", "%前括号%")
                .replace("]", "%后括号%")
                .replace("+", "%加号%")
                .replace("-", "%减号%")
                .replace("$", "%钱号%");
        if (message.contains(part)) {
            TextComponent all = new TextComponent("");
            boolean first = true;
            // Each pass consumes one occurrence, so the loop runs once per occurrence of part in
            // the substituted message.
            while (message.contains(part)){
                if (first) {
                    try {
                        // Leading text, added on the first pass only; an empty split result is
                        // skipped by the catch as in the text-hover variant.
                        all.addExtra(new TextComponent(IString.color(
                                message.split(Pattern.quote(part))[0].replace("%前括号%", "[").replace("%后括号%", "]").replace("%加号%", "+").replace("%减号%", "-").replace("%钱号%", "$")
                        )));
                    } catch (ArrayIndexOutOfBoundsException ignored) {}
                }
                TextComponent parts = new TextComponent(IString.color(changeMessage));
                // Every occurrence gets its own component with the same SHOW_ITEM hover built from
                // itemNBT.
                parts.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_ITEM, new ComponentBuilder(IString.color(itemNBT)).create()));
                all.addExtra(parts);
                try {
                    // Text between this occurrence and the next, or up to the end; a missing
                    // segment after a trailing part is skipped.
                    all.addExtra(new TextComponent(IString.color(
                            message.split(Pattern.quote(part))[1].replace("%前括号%", "[").replace("%后括号%", "]").replace("%加号%", "+").replace("%减号%", "-").replace("%钱号%", "$")
                    )));
                } catch (ArrayIndexOutOfBoundsException ignored) {}
                first = false;
                // Dropping the first occurrence makes the next pass's split[1] the following
                // segment.
                message = message.replaceFirst(Pattern.quote(part), "");
            }
            if (player == null) {
                Bukkit.spigot().broadcast(all);
            } else {
                player.spigot().sendMessage(all);
            }
        } else {
            // No occurrence: placeholders are restored and the message goes out as a plain colored
            // string.
            message = message.replace("%前括号%", "[").replace("%后括号%", "]").replace("%加号%", "+").replace("%减号%", "-").replace("%钱号%", "$");
            if (player == null) {
                Bukkit.broadcastMessage(IString.color(message));
            } else {
                player.sendMessage(IString.color(message));
            }
        }
    }

    /**
     * 发送BungeChat版的选项点击聊天栏文本框消息
     *
     * @param player 需发送的玩家(为null时广播)
     * @param message 需发送的消息
     * @param command 需发送的命令
     * @param showMessage 显示的消息
     * @param useCommand 使用命令
     */
    static void sendCommandMessage(@Nullable Player player, String message, String showMessage, String command, @Nonnull Boolean useCommand) {
        // Hover and click both apply to the whole message.
        TextComponent send = new TextComponent(IString.color(message));
        String value;
        // useCommand is unboxed here, so a null Boolean throws NullPointerException.
        if (useCommand) {
            value = "RUN_COMMAND";
        } else {
            value = "SUGGEST_COMMAND";
        }
        // RUN_COMMAND makes the client send the command when the text is clicked, while
        // SUGGEST_COMMAND only puts it in the chat input box; the command string is used as given,
        // without IString.color.
        send.setClickEvent(new ClickEvent(ClickEvent.Action.valueOf(value), command));
        // The hover text explains the click target and covers the same span as the click.
        send.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(IString.color(showMessage)).create()));
        if (player == null) {
            Bukkit.spigot().broadcast(send);
        } else {
            player.spigot().sendMessage(send);
        }
    }

    /**
     * 发送BungeChat版的选项点击聊天栏文本框消息
     *
     * @param player 需发送的玩家(为null时广播)
     * @param message 需发送的消息
     * @param command 需发送的命令
     * @param itemNBT 显示的物品NBT
     * @param useCommand 使用命令
     */
    static void sendCommandItemMessage(@Nullable Player player, String message, String itemNBT, String command, @Nonnull Boolean useCommand) {
        // Same flow as sendCommandMessage, with an item hover in place of a text hover.
        TextComponent send = new TextComponent(IString.color(message));
        String value;
        // Unboxing a null useCommand throws here, before anything is sent.
        if (useCommand) {
            value = "RUN_COMMAND";
        } else {
            value = "SUGGEST_COMMAND";
        }
        send.setClickEvent(new ClickEvent(ClickEvent.Action.valueOf(value), command));
        // The item NBT string becomes the hover text under SHOW_ITEM.
        send.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_ITEM, new ComponentBuilder(IString.color(itemNBT)).create()));
        if (player == null) {
            Bukkit.spigot().broadcast(send);
        } else {
            player.spigot().sendMessage(send);
        }
    }

    /**
     * 发送BungeChat版的选项点击聊天栏文本框消息
     *
     * @param player 需发送的玩家(为null时广播)
     * @param message 需发送的消息
     * @param part 选择的部分
     * @param changeMessage 替换的消息
     * @param command 需发送的命令
     * @param showMessage 显示的消息
     * @param useCommand 使用命令
     */
    static void sendPartShowCommandMessage(@Nullable Player player, String message, String part, @Nonnull String changeMessage, String showMessage, String command, Boolean useCommand) {
        // 用占位符替换正则特殊字符; split和replaceFirst另用Pattern.quote, 按原文匹配part
        part = part
                .replace("[", "%前括号%")
                .replace("]", "%后括号%")
                .replace("+", "%加号%")
                .replace("-", "%减号%")
                .replace("$", "%钱号%");
        message = message
                .replace("[", "%前括号%")
                .replace("]", "%后括号%")
                .replace("+", "%加号%")
                .replace("-", "%减号%")
                .replace("$", "%钱号%");
        // Combines the part splitting of sendPartShowMessage with the click handling of
        // sendCommandMessage.
        if (message.contains(part)) {
            TextComponent all = new TextComponent("");
            boolean first = true;
            while (message.contains(part)){
                if (first) {
                    try {
                        // Leading text before the first occurrence, added once; the catch covers a
                        // message made only of part.
                        all.addExtra(new TextComponent(IString.color(
                                message.split(Pattern.quote(part))[0].replace("%前括号%", "[").replace("%后括号%", "]").replace("%加号%", "+").replace("%减号%", "-").replace("%钱号%", "$"))));
                    } catch (ArrayIndexOutOfBoundsException ignored) {}
                }
                TextComponent parts = new TextComponent(IString.color(changeMessage));
                parts.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(IString.color(showMessage)).create()));
                // useCommand is read inside the loop, so it is unboxed only when part occurs; a
                // null value throws there but not on the plain-string path.
                String value;
                if (useCommand) {
                    value = "RUN_COMMAND";
                } else {
                    value = "SUGGEST_COMMAND";
                }
                // Every occurrence gets the same click and hover, while the segments between them
                // carry neither.
                parts.setClickEvent(new ClickEvent(ClickEvent.Action.valueOf(value), command));
                all.addExtra(parts);
                try {
                    all.addExtra(new TextComponent(IString.color(
                            message.split(Pattern.quote(part))[1].replace("%前括号%", "[").replace("%后括号%", "]").replace("%加号%", "+").replace("%减号%", "-").replace("%钱号%", "$")
                    )));
                } catch (ArrayIndexOutOfBoundsException ignored) {}
                first = false;
                // Removes the consumed occurrence; the next pass starts from the next one.
                message = message.replaceFirst(Pattern.quote(part), "");
            }
            if (player == null) {
                Bukkit.spigot().broadcast(all);
            } else {
                player.spigot().sendMessage(all);
            }
        } else {
            // Fallback without an occurrence: a plain string that has no hover and no click.
            message = message.replace("%前括号%", "[").replace("%后括号%", "]").replace("%加号%", "+").replace("%减号%", "-").replace("%钱号%", "$");
            if (player == null) {
                Bukkit.broadcastMessage(IString.color(message));
            } else {
                player.sendMessage(IString.color(message));
            }
        }
    }

    /**
     * 发送BungeChat版的选项点击聊天栏文本框消息
     *
     * @param player 需发送的玩家(为null时广播)
     * @param message 需发送的消息
     * @param part 选择的部分
     * @param changeMessage 替换的消息
     * @param command 需发送的命令
     * @param itemNBT 显示的物品NBT
     * @param useCommand 使用命令
     */
    static void sendPartShowCommandItemMessage(@Nullable Player player, String message, String part, @Nonnull String changeMessage, String itemNBT, String command, Boolean useCommand) {
        // 用占位符替换正则特殊字符; split和replaceFirst另用Pattern.quote, 按原文匹配part
        part = part
                .replace("[", "%前括号%")
                .replace("]", "%后括号%")
                .replace("+", "%加号%")
                .replace("-", "%减号%")
                .replace("$", "%钱号%");
        message = message
                .replace("[", "%前括号%")
                .replace("]", "%后括号%")
                .replace("+", "%加号%")
                .replace("-", "%减号%")
                .replace("$", "%钱号%");
        // Same splitting loop as the text variant, but each replacement carries an item hover plus
        // the click.
        if (message.contains(part)) {
            TextComponent all = new TextComponent("");
            boolean first = true;
            while (message.contains(part)){
                if (first) {
                    try {
                        all.addExtra(new TextComponent(IString.color(
                                message.split(Pattern.quote(part))[0].replace("%前括号%", "[").replace("%后括号%", "]").replace("%加号%", "+").replace("%减号%", "-").replace("%钱号%", "$"))));
                    } catch (ArrayIndexOutOfBoundsException ignored) {}
                }
                TextComponent parts = new TextComponent(IString.color(changeMessage));
                // Item hover per occurrence, built from itemNBT exactly as in
                // sendPartItemNBTMessage.
                parts.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_ITEM, new ComponentBuilder(IString.color(itemNBT)).create()));
                String value;
                if (useCommand) {
                    value = "RUN_COMMAND";
                } else {
                    value = "SUGGEST_COMMAND";
                }
                // Click action is re-derived on every pass from the same useCommand, so all
                // occurrences share one action.
                parts.setClickEvent(new ClickEvent(ClickEvent.Action.valueOf(value), command));
                all.addExtra(parts);
                try {
                    all.addExtra(new TextComponent(IString.color(
                            message.split(Pattern.quote(part))[1].replace("%前括号%", "[").replace("%后括号%", "]").replace("%加号%", "+").replace("%减号%", "-").replace("%钱号%", "$")
                    )));
                } catch (ArrayIndexOutOfBoundsException ignored) {}
                first = false;
                // The loop ends once no occurrence is left in the shrinking message.
                message = message.replaceFirst(Pattern.quote(part), "");
            }
            if (player == null) {
                Bukkit.spigot().broadcast(all);
            } else {
                player.spigot().sendMessage(all);
            }
        } else {
            // With no occurrence, nothing is clickable and the message goes out as a plain string.
            message = message.replace("%前括号%", "[").replace("%后括号%", "]").replace("%加号%", "+").replace("%减号%", "-").replace("%钱号%", "$");
            if (player == null) {
                Bukkit.broadcastMessage(IString.color(message));
            } else {
                player.sendMessage(IString.color(message));
            }
        }
    }

    /**
     * 构造一个BungeChat版的选项点击聊天栏文本框消息对象
     *
     * @param message 需发送的消息
     * @param part 选择的部分
     * @param changeMessage 替换的消息
     * @param command 需发送的命令
     * @param showMessage 显示的消息
     * @param useCommand 使用命令
     */
    @Nonnull
    static BaseComponent transformPartShowCommandMessage(String message, String part, @Nonnull String changeMessage, String showMessage, String command, Boolean useCommand) {
        // 用占位符替换正则特殊字符; split和replaceFirst另用Pattern.quote, 按原文匹配part
        part = part
                .replace("[", "%前括号%")
                .replace("]", "%后括号%")
                .replace("+", "%加号%")
                .replace("-", "%减号%")
                .replace("$", "%钱号%");
        // Builds the same composite as sendPartShowCommandMessage but returns it instead of
        // sending, so the caller chooses the recipients.
        message = message
                .replace("[", "%前括号%")
                .replace("]", "%后括号%")
                .replace("+", "%加号%")
                .replace("-", "%减号%")
                .replace("$", "%钱号%");
        if (message.contains(part)) {
            // The returned root has empty text and holds all content as extras.
            TextComponent all = new TextComponent("");
            boolean first = true;
            while (message.contains(part)){
                if (first) {
                    try {
                        // Leading segment on the first pass only, skipped when split yields no
                        // elements.
                        all.addExtra(new TextComponent(IString.color(
                                message.split(Pattern.quote(part))[0].replace("%前括号%", "[").replace("%后括号%", "]").replace("%加号%", "+").replace("%减号%", "-").replace("%钱号%", "$"))));
                    } catch (ArrayIndexOutOfBoundsException ignored) {}
                }
                TextComponent parts = new TextComponent(IString.color(changeMessage));
                parts.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(IString.color(showMessage)).create()));
                String value;
                if (useCommand) {
                    value = "RUN_COMMAND";
                } else {
                    value = "SUGGEST_COMMAND";
                }
                // Click and hover attach only to the replacement pieces.
                parts.setClickEvent(new ClickEvent(ClickEvent.Action.valueOf(value), command));
                all.addExtra(parts);
                try {
                    all.addExtra(new TextComponent(IString.color(
                            message.split(Pattern.quote(part))[1].replace("%前括号%", "[").replace("%后括号%", "]").replace("%加号%", "+").replace("%减号%", "-").replace("%钱号%", "$")
                    )));
                } catch (ArrayIndexOutOfBoundsException ignored) {}
                first = false;
                // Each pass removes one occurrence, so the loop stops after the last one.
                message = message.replaceFirst(Pattern.quote(part), "");
            }
            // Never null: either this composite or the single component below is returned.
            return all;
        } else {
            // When part is absent, the message goes back as a single colored component with its
            // placeholders restored.
            return new TextComponent(IString.color(message.replace("%前括号%", "[").replace("%后括号%", "]").replace("%加号%", "+").replace("%减号%", "-").replace("%钱号%", "$")));
        }
    }
}
