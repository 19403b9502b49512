/*
 * Checks that NodeHelper.sortNodes links each Dept to its parent by parent id, sets its depth
 * level, and orders the list so that children follow their parent.
 */
package com.welnenia.freerdpcore.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class NodeHelperTest {

    @Test
    public void childrenFollowTheirParentWhateverTheInputOrder() {
        Node grandChild = new Dept(4, 2, "研发一组");
        Node sales = new Dept(3, 1, "市场部");
        Node research = new Dept(2, 1, "研发部");
        List<Node> sorted = NodeHelper.sortNodes(Arrays.asList(grandChild, sales, research));

        // Roots keep their input order (sales before research), and the grandchild comes right
        // after its parent, research. Parent id 1 matches no node, so both roots are level 0.
        assertEquals(Arrays.asList(sales, research, grandChild), sorted);
        assertEquals(0, sales.level);
        assertEquals(0, research.level);
        assertSame(research, grandChild.parent);
        assertEquals(1, grandChild.level);
    }
}
