/*
 * Stand-in for HMS game service's player events (HMS, a game's server not served by any registry):
 * every event is accepted, and the reply is JSON with a new transactionId.
 */
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;

import java.util.UUID;

public class PlayersClient {

    public Task<String> submitPlayerEvent(String playerId, String eventId, String eventType) {
        return new Task<>("{\"transactionId\":\"" + UUID.randomUUID() + "\"}", null);
    }
}
