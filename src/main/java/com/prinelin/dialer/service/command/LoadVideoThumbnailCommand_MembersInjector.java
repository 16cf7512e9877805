/*
 * These static setters assign the media-loading pipe and the Application. run uses the pipe to
 * fetch the video and the Application for the directory and dimension lookups.
 */
package com.prinelin.dialer.service.command;

import android.app.Application;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;

public abstract class LoadVideoThumbnailCommand_MembersInjector implements MembersInjector<LoadVideoThumbnailCommand> {
  public static void injectLoadMediaPipe(LoadVideoThumbnailCommand instance,
      ActionPipe<LoadMediaCommand> loadMediaPipe) {
    instance.loadMediaPipe = loadMediaPipe;
  }

  public static void injectApp(LoadVideoThumbnailCommand instance, Application app) {
    instance.app = app;
  }
}
