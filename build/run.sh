#!/usr/bin/env bash
# README's start command: builds the app, starts the local backend replacement and runs the app in
# Robolectric from its launcher (src/run/java/.../AppRun.java), taking each argument as one step
# (the steps: README's "Start command").
set -euo pipefail
cd "$(dirname "$0")/.."
steps=$(printf '%s\n' "$@")
exec mvn -B -q test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false "-Dsteps=$steps"
