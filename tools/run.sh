#!/usr/bin/env bash
# Starts the app (MainActivity under Robolectric, with the local stand-in API server of stubs/) and
# reads typed commands (README "Run"): texts | clicks | click <label> | type <text> | back | shot <file.png> | wait <ms> |
# pick <file.png> | offline | online | drag <x1> <y1> <x2> <y2> | quit
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q --no-transfer-progress test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test
exec java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" com.lanvivan.artiflow.DriveKt
