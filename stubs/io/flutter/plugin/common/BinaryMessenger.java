// Stand-in for Flutter (io.flutter.plugin.common.BinaryMessenger): the engine side a channel talks to.
package io.flutter.plugin.common;

/**
 * Declares no methods, unlike Flutter's interface, which has send and setMessageHandler.
 */
public interface BinaryMessenger {
}
