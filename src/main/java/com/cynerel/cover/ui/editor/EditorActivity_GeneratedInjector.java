package com.cynerel.cover.ui.editor;

public interface EditorActivity_GeneratedInjector {
  /**
   * Hilt's component implements this to inject EditorActivity's fields.
   */
  void injectEditorActivity(EditorActivity editorActivity);
}
