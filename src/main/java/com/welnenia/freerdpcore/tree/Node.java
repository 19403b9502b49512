/*
 * Tree node whose links, depth and expanded flag are package-private, set by NodeHelper and
 * toggled by NodeTreeAdapter; expanded starts false.
 */
package com.welnenia.freerdpcore.tree;

import java.util.ArrayList;
import java.util.List;

public abstract class Node {
    int id;
    int parentId;
    String name;
    Node parent;
    List<Node> children = new ArrayList<>();
    int level;
    boolean expanded;

    public Node(int id, int parentId, String name) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
    }
}
