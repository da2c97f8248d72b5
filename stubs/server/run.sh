#!/usr/bin/env bash
# Starts the backend stand-in (stubs/server, in place of the app's own server): run.sh [port], default 8080.
set -euo pipefail
dir="$(cd "$(dirname "$0")" && pwd)"
gson="${GSON_JAR:-$HOME/.m2/repository/com/google/code/gson/gson/2.11.0/gson-2.11.0.jar}"
out="$(mktemp -d)"
javac -encoding UTF-8 -d "$out" -cp "$gson" "$dir"/*.java
exec java -Drenren.seed="$dir/seed.json" -cp "$out:$gson" server.StubServer "${1:-8080}"
