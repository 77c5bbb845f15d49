package app.tree;

import app.util.collections.s_2;

import ca.TreeNode;

import java.util.Collection;

import yb.Traversal;

/**
 * Supplies a traversal's children. With bool set it yields the node's siblings (its parent's
 * children) instead.
 */
public final class ParentChildrenProvider implements Traversal.ChildrenProvider {

  public boolean bool;

  public ParentChildrenProvider() {}

  public ParentChildrenProvider(boolean bool) {

    this.bool = bool;
  }

  @Override
  public Iterable getChildren(Object node) {

    TreeNode treeNode = (TreeNode) node;

    // Walk up one level first, so the parent's children (the siblings) are returned
    if (bool) {
      treeNode = treeNode != null ? treeNode.getParent() : null;
    }

    // A null node, a parent-less root and null children all give s_2.b.
    Collection children = treeNode != null ? treeNode.getChildren() : null;

    return children == null ? s_2.b : children;
  }
}
