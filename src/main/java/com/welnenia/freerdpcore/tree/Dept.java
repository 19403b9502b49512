/*
 * Concrete Node with no extra state, so departments can be placed in the tree.
 */
package com.welnenia.freerdpcore.tree;

public class Dept extends Node {
    public Dept(int id, int parentId, String name) {
        super(id, parentId, name);
    }
}
