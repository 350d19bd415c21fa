#!/bin/bash
# The start: MQTT broker (Debian's mosquitto), stand-in shop server and ticket printer on this machine, then the app
# booted in Robolectric from its launcher, logging in with the given account (default: the seed cashier).
# Screens it reaches: target/screens/*.png with their texts in *.txt. Usage: bash start.sh [account] [password]
cd "$(dirname "$0")"
mkdir -p target
rm -rf target/screens
pids=()
trap 'kill "${pids[@]}" 2>/dev/null' EXIT
if ! (exec 3<>/dev/tcp/127.0.0.1/1883) 2>/dev/null; then
  mosquitto -p 1883 > target/mosquitto.log 2>&1 & pids+=($!)
fi
python3 stubs/server/server.py --port 8765 > target/stub-server.log 2>&1 & pids+=($!)
python3 stubs/printer/printer.py --port 9100 --status-port 4000 --out target/printer-received.bin > target/printer.log 2>&1 & pids+=($!)
sleep 1
mvn -B test -Dtest=AppStartRunner -Dsurefire.failIfNoSpecifiedTests=false -Dlm.server.url=http://localhost:8765/ \
  -Dstart.account="${1:-cashier01}" -Dstart.password="${2:-123456}"
