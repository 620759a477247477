package app.nointernet.compose;

import android.util.Log;

import b1.m_2;

import ads.di.c0_2;

import ui.g0_2;

public final class PromptRunner extends aj.h_2 implements gj.e_2 {
  public PromptRunner(boolean shouldRun, m_2 action, yi.d_2 completion) {
    super(2, completion);
    this.shouldRun = shouldRun;
    this.action = action;
  }

  public final boolean shouldRun;

  public final m_2 action;

  @Override
  public final yi.d_2 create(Object value, yi.d_2 completion) {
    // The incoming value is ignored; only shouldRun and action carry over.
    return new PromptRunner(shouldRun, action, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    PromptRunner runner = (PromptRunner) create((c0_2) scope, (yi.d_2) completion);
    g0_2 unit = g0_2.a;
    runner.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    sk.b_2.T0(result);
    if (shouldRun) {
      try {
        action.a();
      } catch(java.lang.Exception e) {
      // Exceptions from action are logged under the tag "Prompt" and swallowed, so the coroutine
      // still completes. Errors are not caught.
      Log.e("Prompt", ("Prompt: " + e));
      } 
    }
    return g0_2.a;
  }
}
