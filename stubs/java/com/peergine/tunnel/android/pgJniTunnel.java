// Stand-in for the native P2P tunnel SDK: keeps the tunnel's state and local connection table in memory.
package com.peergine.tunnel.android;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class pgJniTunnel {
    public interface OnCallback {
        void EventProc(int iEvent, String sParam);
    }

    public static class OutVersion { public String sVersion; }
    public static class OutComment { public String sComment; }
    public static class OutStatus { public int iStatus; }
    public static class OutClientAddr { public String sClientAddr; }
    public static class OutDomain { public String sDomain; }
    public static class OutData { public String sData; }
    public static class OutSelf { public String sSelf; }

    public static class OutConnectInfo {
        public String sPeerID;
        public int iType;
        public int iEncrypt;
        public String sListenAddr;
        public String sClientAddr;
    }

    public static class OutPeerInfo {
        public String sPeerID;
        public int iType;
        public String sAddrLocal;
        public String sAddrRemote;
        public String sTunnelLocal;
        public String sTunnelRemote;
        public String sPrivateRemote;
    }

    public static final int EVENT_LOGIN = 1;
    private static final int ERR_STATE = 1;
    private static final int ERR_NOT_FOUND = 2;
    private static final int ERR_CFG = 3;
    private static final int ERR_PARAM = 4;

    private static OnCallback callback;
    private static boolean started;
    private static boolean loggedIn;
    private static String self = "";
    private static String comment = "";
    private static String domain = "";
    private static String tunnelUser = "";
    private static String tunnelComment = "";
    private static final List<OutConnectInfo> conns = new ArrayList<>();
    private static final Map<String, Integer> channels = new HashMap<>();

    private static String entry(String text, String key, String def) {
        Matcher m = Pattern.compile("\\(" + key + "\\)\\{([^{}]*)\\}").matcher(text);
        return m.find() ? m.group(1) : def;
    }

    private static void login() {
        loggedIn = true;
        if (callback != null) {
            callback.EventProc(EVENT_LOGIN, self);
        }
    }

    private static OutConnectInfo find(String sClientAddr) {
        for (OutConnectInfo c : conns) {
            if (c.sClientAddr.equals(sClientAddr)) {
                return c;
            }
        }
        return null;
    }

    private static void copy(OutConnectInfo from, OutConnectInfo to) {
        to.sPeerID = from.sPeerID;
        to.iType = from.iType;
        to.iEncrypt = from.iEncrypt;
        to.sListenAddr = from.sListenAddr;
        to.sClientAddr = from.sClientAddr;
    }

    public static synchronized int CallbackSet(OnCallback cb) {
        callback = cb;
        return 0;
    }

    public static synchronized int Start(String sCfgPath, String sDevInfo) {
        String cfg;
        try (Scanner sc = new Scanner(new File(sCfgPath), "UTF-8")) {
            cfg = sc.useDelimiter("\\A").hasNext() ? sc.next() : "";
        } catch (IOException e) {
            return ERR_CFG;
        }
        if (cfg.trim().isEmpty()) {
            return ERR_CFG;
        }
        comment = entry(cfg, "Comment", comment);
        domain = entry(cfg, "Domain", domain);
        self = entry(sDevInfo, "DevID", "");
        conns.clear();
        started = true;
        login();
        return 0;
    }

    public static synchronized int Stop() {
        started = false;
        loggedIn = false;
        conns.clear();
        return 0;
    }

    public static synchronized int VersionGet(OutVersion out) {
        out.sVersion = "1.0.0 (stand-in)";
        return 0;
    }

    public static synchronized int CommentGet(OutComment out) {
        out.sComment = comment;
        return 0;
    }

    public static synchronized int CommentSet(String sComment) {
        comment = sComment;
        return 0;
    }

    public static synchronized int DomainGet(OutDomain out) {
        out.sDomain = domain;
        return 0;
    }

    public static synchronized int DomainSet(String sDomain) {
        domain = sDomain;
        return 0;
    }

    public static synchronized int TunnelSet(String sUser, String sComment) {
        tunnelUser = sUser;
        tunnelComment = sComment;
        return 0;
    }

    public static synchronized int StatusGet(int iType, OutStatus out) {
        out.iStatus = loggedIn ? 0 : 1;
        return 0;
    }

    public static synchronized int Control(int iCmd, String sParam) {
        if (iCmd != 0) {
            return ERR_PARAM;
        }
        if (!started) {
            return ERR_STATE;
        }
        login();
        return 0;
    }

    public static synchronized int ChannelSet(String sPeerID, int iMode, String sParam) {
        channels.put(sPeerID, iMode);
        return 0;
    }

    public static synchronized int PeerInfoGet(String sPeerID, OutPeerInfo out) {
        for (OutConnectInfo c : conns) {
            if (c.sPeerID.equals(sPeerID)) {
                Integer mode = channels.get(sPeerID);
                out.sPeerID = sPeerID;
                out.iType = mode == null ? 0 : mode;
                out.sAddrLocal = c.sListenAddr;
                out.sAddrRemote = c.sClientAddr;
                out.sTunnelLocal = "";
                out.sTunnelRemote = "";
                out.sPrivateRemote = "";
                return 0;
            }
        }
        return ERR_NOT_FOUND;
    }

    public static synchronized int ConnectAdd(String sSession, String sPeerID, int iType, int iEncrypt,
            String sListenAddr, String sClientAddr, OutClientAddr out) {
        if (!loggedIn) {
            return ERR_STATE;
        }
        conns.remove(find(sClientAddr));
        OutConnectInfo c = new OutConnectInfo();
        c.sPeerID = sPeerID;
        c.iType = iType;
        c.iEncrypt = iEncrypt;
        c.sListenAddr = sListenAddr;
        c.sClientAddr = sClientAddr;
        conns.add(c);
        out.sClientAddr = sClientAddr;
        return 0;
    }

    public static synchronized int ConnectLocalQuery(String sClientAddr, OutConnectInfo out) {
        OutConnectInfo c = find(sClientAddr);
        if (c == null) {
            return ERR_NOT_FOUND;
        }
        copy(c, out);
        return 0;
    }

    public static synchronized int ConnectLocalDelete(String sSession, String sClientAddr) {
        return conns.remove(find(sClientAddr)) ? 0 : ERR_NOT_FOUND;
    }

    public static synchronized int ConnectEnum(int iIndex, OutConnectInfo out) {
        if (iIndex < 0 || iIndex >= conns.size()) {
            return ERR_NOT_FOUND;
        }
        copy(conns.get(iIndex), out);
        return 0;
    }

    public static synchronized int UserExtend(String sData, OutData out, int iTimeout) {
        if (!loggedIn) {
            return ERR_STATE;
        }
        out.sData = sData;
        return 0;
    }

    public static synchronized int SelfGet(OutSelf out) {
        if (!started) {
            return ERR_STATE;
        }
        out.sSelf = self;
        return 0;
    }
}
