/*
 * Binds a MaterialFragment's views from a source object. The Finder looks up the LRecyclerView
 * with id list and the plain view with id view_content, then stores them straight into the
 * fragment's fields. bind hands back an InnerUnbinder, which keeps the fragment until unbind
 * clears those fields.
 */
package com.seltanix.photomanager.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.seltanix.photomanager.R;

/**
 * Butter Knife binder for the fragment's list and its status-content view.
 */
public class MaterialFragment$$ViewBinder<T extends MaterialFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MaterialFragment> implements Unbinder {
    protected T target;

    /**
     * The two Finder lookups are the required kind, which in Butter Knife fail with an exception
     * that names the field when the id is absent, so the fragment never gets a null view here.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.lRecyclerView = finder.findRequiredViewAsType(source, R.id.list, "field 'lRecyclerView'", LRecyclerView.class);
      target.contentView = finder.findRequiredView(source, R.id.view_content, "field 'contentView'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call lands here because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.lRecyclerView = null;
      target.contentView = null;

      this.target = null;
    }
  }
}
