/*
 * Empty ListenerBase subtype that LocationClientImpl stores by listener key and unregisters in
 * removeAllUpdates.
 */
package app.location2;

import app.location.ListenerBase;

final class ListenerTransport
  extends ListenerBase
{}
