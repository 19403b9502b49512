/*
 * Rebuilds parent and child links from each node's parentId and returns the nodes in depth-first
 * order with their levels set, which is the order NodeTreeAdapter expects.
 */
package com.welnenia.freerdpcore.tree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NodeHelper {
    public static List<Node> sortNodes(List<Node> nodes) {
        Map<Integer, Node> byId = new HashMap<>();
        for (Node node : nodes) {
            // Links are cleared first, so calling this again on the same nodes does not add
            // children twice.
            node.parent = null;
            node.children.clear();
            // With duplicate ids, the later node takes the map entry and receives all children
            // that point at that id.
            byId.put(node.id, node);
        }
        List<Node> roots = new ArrayList<>();
        for (Node node : nodes) {
            Node parent = byId.get(node.parentId);
            // A parentId with no matching node, or one pointing at the node itself, makes a root.
            // Example: ids 1 (parent 0), 2 and 3 (parent 1) and 4 (parent 2) give the order 1, 2,
            // 4, 3 with levels 0, 1, 2, 1.
            if (parent == null || parent == node) {
                roots.add(node);
            } else {
                node.parent = parent;
                parent.children.add(node);
            }
        }
        // Only nodes reachable from a root are added, so nodes in a parent loop with no root in it
        // are left out.
        List<Node> result = new ArrayList<>();
        for (Node root : roots) {
            addTree(result, root, 0);
        }
        return result;
    }

    private static void addTree(List<Node> result, Node node, int level) {
        node.level = level;
        result.add(node);
        for (Node child : node.children) {
            addTree(result, child, level + 1);
        }
    }
}
