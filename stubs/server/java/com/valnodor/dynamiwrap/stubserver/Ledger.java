// Local stand-in for the broker's order ledger (orders, SIPs, folios, holdings, portfolio,
// mandates, watchlist, notifications, trading-server portfolio); not the real service.
package com.valnodor.dynamiwrap.stubserver;

import com.google.gson.JsonObject;

final class Ledger {

    Ledger(JsonObject seed, Accounts accounts, Funds funds) {
    }

    Object handle(BrokerServer.Req req) {
        return null;
    }

    Object trading(BrokerServer.Req req) {
        return null;
    }

    String pay(BrokerServer.Req req) {
        return "";
    }
}
