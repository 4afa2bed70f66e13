/*
 * Each test builds a new server from the compiled classes in target/classes, so the plugin is
 * loaded through its plugin.yml. It then joins three players: alice as an op, bob with no
 * permission nodes, and carol with only the talk node. The tests send slash commands and chat
 * lines through that server and compare, in order, the messages each sender received. read empties
 * a sender's inbox as it returns it, so every assertion covers only what arrived since the
 * previous read of that sender.
 */
package me.telnoDex.ChatControl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs the plugin's jobs on the server stand-in, which loads it from plugin.yml as a server does.
 */
class ChatControlTest {

    static final String SILENCED = "§3§l*** CHAT HAS BEEN SILENCED! ***";
    static final String CANCELLED = "§cYou may not talk while chat is silenced!";
    Server server;
    Player alice, bob, carol;

    @BeforeEach
    void start() throws Exception {
        // voiced is static on the plugin class, so it outlives each server and must be emptied
        // here, or a voice granted in one test would carry into the next.
        ChatControl.voiced.clear();
        server = new Server();
        server.load(new File("target/classes"));
        alice = server.join("alice", true);
        bob = server.join("bob", false);
        carol = server.join("carol", false, "SimpleChatSilence.talk");
    }

    /** What the sender was sent since the last read. */
    static List<String> read(CommandSender sender) {
        // The inbox is copied before it is cleared, because the returned list must not be emptied
        // along with it.
        List<String> messages = new ArrayList<String>(sender.messages);
        sender.messages.clear();
        return messages;
    }

    @Test
    void silenceByPermission() {
        Player mod = server.join("mod", false, "SimpleChatSilence.silence");
        server.command(mod, "/silence");
        assertEquals(List.of(SILENCED), read(mod));
        assertEquals(List.of(SILENCED), read(bob));
    }

    @Test
    void unsilenceDropsVoices() throws Exception {
        server.command(alice, "/silence");
        server.command(alice, "/voice bob");
        // This read drops bob's silence and voice notices, so the assertion below shows only what
        // unsilencing brings.
        read(bob);
        server.command(alice, "/unsilence");
        server.chat(bob, "hi");
        assertEquals(List.of("§3§l*** CHAT HAS BEEN UNSILENCED! ***", "<bob> hi"), read(bob));
        // Silencing again shows that the earlier voice was dropped, because bob's chat is now
        // cancelled.
        server.command(alice, "/silence");
        server.chat(bob, "hi");
        assertEquals(List.of(SILENCED, CANCELLED), read(bob));
    }

    @Test
    void voiceByPermission() throws Exception {
        Player mod = server.join("mod", false, "SimpleChatSilence.voice");
        server.command(alice, "/silence");
        read(bob);
        server.command(mod, "/voice bob");
        server.chat(bob, "hi");
        // The mod also gets the silence broadcast and bob's line, since a chat that goes through
        // is sent to every online player.
        assertEquals(List.of(SILENCED, "§3bob has been voiced!", "<bob> hi"), read(mod));
        assertEquals(List.of("§3You have been voiced!", "<bob> hi"), read(bob));
    }

    @Test
    void unvoice() throws Exception {
        server.command(alice, "/silence");
        server.command(alice, "/voice bob");
        read(alice);
        read(bob);
        server.command(alice, "/unvoice bob");
        server.chat(bob, "hi");
        assertEquals(List.of("§3bob has been unvoiced!"), read(alice));
        // Alice sees nothing of bob's cancelled line, and only bob is told that it was refused.
        assertEquals(List.of("§3You have been unvoiced!", CANCELLED), read(bob));
    }

    @Test
    void chatDuringSilence() throws Exception {
        server.chat(bob, "a");
        server.command(alice, "/silence");
        // Line "b" reaches no one, and bob alone gets the cancel notice.
        server.chat(bob, "b");
        server.chat(carol, "c");
        // Carol's talk node and alice's op status each let them speak while chat is silenced.
        server.chat(alice, "d");
        assertEquals(List.of("<bob> a", SILENCED, "<carol> c", "<alice> d"), read(alice));
        assertEquals(List.of("<bob> a", SILENCED, CANCELLED, "<carol> c", "<alice> d"), read(bob));
    }

    @Test
    void refusals() throws Exception {
        for(String line : new String[] {"/silence", "/unsilence", "/voice bob", "/unvoice bob"}) {
            // A player with no nodes and no op gets no reply at all to any of the four commands.
            server.command(bob, line);
        }
        // The console's silence is ignored without a reply, so each of the three commands after it
        // answers that chat is not silenced.
        server.command(server.console, "/silence");
        server.command(alice, "/voice bob");
        server.command(alice, "/unvoice bob");
        server.command(alice, "/unsilence");
        assertEquals(List.of(), read(bob));
        assertEquals(List.of(), read(server.console));
        String notSilenced = "§4Chat is not silenced!";
        assertEquals(List.of(notSilenced, notSilenced, notSilenced), read(alice));

        server.command(alice, "/silence");
        // The console's unsilence is ignored too, which is why alice's next silence is answered as
        // already silenced.
        server.command(server.console, "/unsilence");
        server.command(alice, "/silence");
        server.command(alice, "/voice dave");
        // With no name, the plugin replies, and because its executor then returns false, the
        // declared usage text follows.
        server.command(alice, "/voice");
        // Bob was never voiced here, since voiced was cleared in start.
        server.command(alice, "/unvoice bob");
        server.command(alice, "/unvoice dave");
        // Two names also count as a bad argument count, again followed by the usage. Unlike the
        // voice replies, every unvoice reply here starts with §3.
        server.command(alice, "/unvoice bob carol");
        // Console voice and unvoice draw no reply either.
        server.command(server.console, "/voice bob");
        server.command(server.console, "/unvoice bob");
        assertEquals(List.of(SILENCED, "§4Chat is already silenced!", "No player by the name of dave",
                "Bad Argument Count!", "/voice <player>", "§3Player is not voiced!",
                "§3No player by the name of dave", "§3Bad Argument Count!", "§3/unvoice <player>"),
                read(alice));
        assertEquals(List.of(), read(server.console));
    }
}
