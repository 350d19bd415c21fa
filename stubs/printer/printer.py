#!/usr/bin/env python3
"""Stand-in for a network ESC/POS ticket printer (what the app's MinaTcpClient prints to on port
9100). It accepts TCP connections and appends every byte received to a file; a DLE EOT status
request (0x10 0x04 n) is answered with 0x12, an online printer with no error and paper loaded.
It also accepts (and closes) connections on the status port, 4000, which the app connects to after
each ticket as its check that the printer is there (NetworkTicketPrint's statePort); 0 means none.
Usage: printer.py [--port 9100] [--status-port 4000] [--out printer-received.bin]
"""
import argparse
import socketserver
import sys
import threading

LOCK = threading.Lock()


class Printer(socketserver.BaseRequestHandler):
    def handle(self):
        total, tail = 0, b""
        while True:
            data = self.request.recv(4096)
            if not data:
                break
            with LOCK, open(self.server.out, "ab") as f:
                f.write(data)
            seen = tail + data
            for _ in range(seen.count(b"\x10\x04")):
                self.request.sendall(b"\x12")
            tail, total = data[-1:], total + len(data)
        print("%s:%d sent %d bytes" % (self.client_address + (total,)), file=sys.stderr, flush=True)


def main():
    ap = argparse.ArgumentParser(description="Stand-in network ESC/POS printer")
    ap.add_argument("--port", type=int, default=9100)
    ap.add_argument("--status-port", type=int, default=4000)
    ap.add_argument("--out", default="printer-received.bin")
    a = ap.parse_args()
    socketserver.ThreadingTCPServer.allow_reuse_address = True
    srv = socketserver.ThreadingTCPServer(("localhost", a.port), Printer)
    srv.daemon_threads = True
    srv.out = a.out
    if a.status_port:
        status = socketserver.ThreadingTCPServer(("localhost", a.status_port), socketserver.BaseRequestHandler)
        threading.Thread(target=status.serve_forever, daemon=True).start()
    print("printer on localhost:%d (status port %d), appending to %s" % (a.port, a.status_port, a.out), flush=True)
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
