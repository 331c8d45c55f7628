package com.mibevo.MibevoClient.Endpoint;

/**
 * One chat message of a conference or room.
 */
public class ChatMessage {
    /**
     * Passed to Room.sendMessageTypingIndication and reported by onMessageTypingIndication.
     */
    public enum ChatMessageTypingIndication {
        MIBEVO_CHATMESSAGETYPINGINDICATION_Active,
        MIBEVO_CHATMESSAGETYPINGINDICATION_Inactive,
    }
    /**
     * The id that Room.sendMessageAcknowledged and Room.getHistoryById take.
     */
    public long id;
    /**
     * The text as sent. Sending "hello" comes back with body "hello".
     */
    public String body;
}
