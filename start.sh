#!/bin/bash
# The app's start (README): builds, then runs one plugin call or download under Robolectric.
# Usage: ./start.sh METHOD [JSON] | ./start.sh download FILE NAME TYPE   (JAVA_OPTS for -D settings)
set -e
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/start.cp
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED $JAVA_OPTS \
    -cp target/test-classes:target/classes:"$(cat target/start.cp)" com.dorletec.template.AppStart "$@"
