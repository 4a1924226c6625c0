#!/bin/sh
# Starts the app in its host, Robolectric (README: "Start the app"). Robolectric's native graphics, which the
# screenshot needs, exist for Linux only on x86_64; elsewhere the app starts and prints its texts without one.
cd "$(dirname "$0")"
mode=LEGACY
[ "$(uname -s)-$(uname -m)" = Linux-x86_64 ] && mode=NATIVE
exec mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Drobolectric.graphicsMode=$mode "$@"
