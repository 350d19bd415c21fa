#!/usr/bin/env python3
"""Stand-in for the shop's SaaS HTTP server (the cloud back end the pad app calls through
LMAppConfig's base URL + HttpUri paths). Python 3 standard library only.

POST JSON bodies in, {"resultCode","resultMsg","data"} out (resultCode "000000" = success).
State starts from seed.json beside this file and follows the requests: pads and keys, desks,
orders and lines, payments, stock, members and balances, recharges, push messages.
GET /pay/<x>?rmk=<orderNo or recharge no>[&eo=<second order no>&a=<fen>] is the page the
customer's phone opens from the pad's pay QR code: it pays the order (or the member's recharge or times card).
GET /sms/<phone> is that phone's inbox: the last verification code sent to it.
Usage: server.py [--port 8765] [--seed seed.json] [--more-seed more.json] [--mqtt localhost:1883 | --mqtt none]
(--more-seed: a second seed whose lists are added to the seed's, e.g. a test's own products)
"""
import argparse
import base64
import email.policy
import hashlib
import io
import itertools
import json
import os
import queue
import secrets
import socket
import struct
import sys
import threading
import time
import zipfile
import zlib
from email.parser import BytesParser
from datetime import datetime, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, urlsplit

OK = "000000"
FEE_LINES = ("CUS_TIMEFEE", "CUS_SERFEE", "CUS_SERPEO", "CUS_MINCOST", "CUS_TAXFEE", "CUS_NEW_TAXFEE")  # charges, not dishes
BJ = timezone(timedelta(hours=8))  # the server speaks Beijing time, as the app expects


def now(fmt="%Y-%m-%d %H:%M:%S"):
    return datetime.now(BJ).strftime(fmt)


def md5(s):
    return hashlib.md5(s.encode()).hexdigest()


def num(v, d=0):
    try:
        return int(float(v))
    except (TypeError, ValueError):
        return d


def flt(v, d=0.0):
    try:
        return float(v)
    except (TypeError, ValueError):
        return d


class Fail(Exception):
    def __init__(self, code, msg):
        super().__init__(msg)
        self.code, self.msg = code, msg


# ---- 3DES-ECB (the MQTT credential is 3DES/ECB/PKCS7 with a 16-byte key, K1K2K1) ----
def _t(s):
    return [int(x) for x in s.split()]


_IP = _t("58 50 42 34 26 18 10 2 60 52 44 36 28 20 12 4 62 54 46 38 30 22 14 6 64 56 48 40 32 24 16 8 "
         "57 49 41 33 25 17 9 1 59 51 43 35 27 19 11 3 61 53 45 37 29 21 13 5 63 55 47 39 31 23 15 7")
_FP = [_IP.index(i) + 1 for i in range(1, 65)]
_E = _t("32 1 2 3 4 5 4 5 6 7 8 9 8 9 10 11 12 13 12 13 14 15 16 17 16 17 18 19 20 21 20 21 22 23 24 25 "
        "24 25 26 27 28 29 28 29 30 31 32 1")
_P = _t("16 7 20 21 29 12 28 17 1 15 23 26 5 18 31 10 2 8 24 14 32 27 3 9 19 13 30 6 22 11 4 25")
_PC1 = _t("57 49 41 33 25 17 9 1 58 50 42 34 26 18 10 2 59 51 43 35 27 19 11 3 60 52 44 36 "
          "63 55 47 39 31 23 15 7 62 54 46 38 30 22 14 6 61 53 45 37 29 21 13 5 28 20 12 4")
_PC2 = _t("14 17 11 24 1 5 3 28 15 6 21 10 23 19 12 4 26 8 16 7 27 20 13 2 "
          "41 52 31 37 47 55 30 40 51 45 33 48 44 49 39 56 34 53 46 42 50 36 29 32")
_SB = [_t(s) for s in (
    "14 4 13 1 2 15 11 8 3 10 6 12 5 9 0 7 0 15 7 4 14 2 13 1 10 6 12 11 9 5 3 8 "
    "4 1 14 8 13 6 2 11 15 12 9 7 3 10 5 0 15 12 8 2 4 9 1 7 5 11 3 14 10 0 6 13",
    "15 1 8 14 6 11 3 4 9 7 2 13 12 0 5 10 3 13 4 7 15 2 8 14 12 0 1 10 6 9 11 5 "
    "0 14 7 11 10 4 13 1 5 8 12 6 9 3 2 15 13 8 10 1 3 15 4 2 11 6 7 12 0 5 14 9",
    "10 0 9 14 6 3 15 5 1 13 12 7 11 4 2 8 13 7 0 9 3 4 6 10 2 8 5 14 12 11 15 1 "
    "13 6 4 9 8 15 3 0 11 1 2 12 5 10 14 7 1 10 13 0 6 9 8 7 4 15 14 3 11 5 2 12",
    "7 13 14 3 0 6 9 10 1 2 8 5 11 12 4 15 13 8 11 5 6 15 0 3 4 7 2 12 1 10 14 9 "
    "10 6 9 0 12 11 7 13 15 1 3 14 5 2 8 4 3 15 0 6 10 1 13 8 9 4 5 11 12 7 2 14",
    "2 12 4 1 7 10 11 6 8 5 3 15 13 0 14 9 14 11 2 12 4 7 13 1 5 0 15 10 3 9 8 6 "
    "4 2 1 11 10 13 7 8 15 9 12 5 6 3 0 14 11 8 12 7 1 14 2 13 6 15 0 9 10 4 5 3",
    "12 1 10 15 9 2 6 8 0 13 3 4 14 7 5 11 10 15 4 2 7 12 9 5 6 1 13 14 0 11 3 8 "
    "9 14 15 5 2 8 12 3 7 0 4 10 1 13 11 6 4 3 2 12 9 5 15 10 11 14 1 7 6 0 8 13",
    "4 11 2 14 15 0 8 13 3 12 9 7 5 10 6 1 13 0 11 7 4 9 1 10 14 3 5 12 2 15 8 6 "
    "1 4 11 13 12 3 7 14 10 15 6 8 0 5 9 2 6 11 13 8 1 4 10 7 9 5 0 15 14 2 3 12",
    "13 2 8 4 6 15 11 1 10 9 3 14 5 0 12 7 1 15 13 8 10 3 7 4 12 5 6 11 0 14 9 2 "
    "7 11 4 1 9 12 14 2 0 6 10 13 15 3 5 8 2 1 14 7 4 10 8 13 15 12 9 0 3 5 6 11")]


def _perm(v, table, n):
    r = 0
    for t in table:
        r = (r << 1) | ((v >> (n - t)) & 1)
    return r


def _subkeys(k8):
    k = _perm(int.from_bytes(k8, "big"), _PC1, 64)
    c, d, keys = k >> 28, k & 0xFFFFFFF, []
    for s in (1, 1, 2, 2, 2, 2, 2, 2, 1, 2, 2, 2, 2, 2, 2, 1):
        c = ((c << s) | (c >> (28 - s))) & 0xFFFFFFF
        d = ((d << s) | (d >> (28 - s))) & 0xFFFFFFF
        keys.append(_perm((c << 28) | d, _PC2, 56))
    return keys


def _des(block, keys):
    v = _perm(block, _IP, 64)
    left, right = v >> 32, v & 0xFFFFFFFF
    for k in keys:
        e, out = _perm(right, _E, 32) ^ k, 0
        for i in range(8):
            six = (e >> (42 - 6 * i)) & 0x3F
            out = (out << 4) | _SB[i][(((six >> 4) & 2) | (six & 1)) * 16 + ((six >> 1) & 0xF)]
        left, right = right, left ^ _perm(out, _P, 32)
    return _perm((right << 32) | left, _FP, 64)


def des3_ecb(key, data, encrypt=True):
    k1, k2 = _subkeys(key[:8]), _subkeys(key[8:16])
    k3 = _subkeys(key[16:24]) if len(key) >= 24 else k1
    steps = [(k1, 1), (k2, 0), (k3, 1)] if encrypt else [(k3, 0), (k2, 1), (k1, 0)]
    out = b""
    for i in range(0, len(data), 8):
        b = int.from_bytes(data[i:i + 8], "big")
        for ks, enc in steps:
            b = _des(b, ks if enc else ks[::-1])
        out += b.to_bytes(8, "big")
    return out


def des3_pkcs7_b64(text, key):
    raw = text.encode("ascii")
    pad = 8 - len(raw) % 8
    return base64.b64encode(des3_ecb(key.encode(), raw + bytes([pad]) * pad)).decode()


# ---- push: a minimal MQTT 3.1.1 publisher (QoS 1) to the broker the pads subscribe to ----
def _mq_str(s):
    b = s.encode()
    return struct.pack(">H", len(b)) + b


def _mq_pkt(kind, body):
    n, ln = len(body), b""
    while True:
        d, n = n % 128, n // 128
        ln += bytes([d | (128 if n else 0)])
        if not n:
            return bytes([kind]) + ln + body


def mqtt_publish(broker, topic, payload):
    host, port = broker
    with socket.create_connection((host, port), timeout=3) as s:
        s.sendall(_mq_pkt(0x10, _mq_str("MQTT") + b"\x04\x02" + struct.pack(">H", 30)
                          + _mq_str("shop-server-%d" % os.getpid())))
        if s.recv(4)[:1] != b"\x20":
            raise OSError("no CONNACK")
        s.sendall(_mq_pkt(0x32, _mq_str(topic) + b"\x00\x01" + payload))
        s.recv(4)
        s.sendall(b"\xe0\x00")


# ---- the shop ----
class Shop:
    def __init__(self, seed, broker):
        self.lock = threading.RLock()
        self.broker = broker
        self.seq = itertools.count(int(time.time()) % 10000000 * 100)
        self.mer, self.shop = seed["merchant"], seed["shop"]
        self.cashiers = {c["cashierId"]: c for c in seed["cashiers"]}
        self.areas, self.units, self.types = seed["areas"], seed["units"], seed["types"]
        self.desks = {d["termId"]: d for d in seed["desks"]}
        self.tables = {t: self.free_desk(t) for t in self.desks}
        start = now()
        self.products = {p["goodsId"]: dict(p, updateTime=p.get("updateTime", start), stockTm=start)
                         for p in seed["products"]}
        self.rules, self.printers = seed["rechargeRules"], seed["printers"]
        self.members = {m["openId"]: dict(m) for m in seed["members"]}
        self.cards, self.sms = {c["timesCardId"]: c for c in seed.get("cardProducts", [])}, {}
        self.seed, self.remarks = seed, seed["remarks"]
        self.zip_threshold = seed.get("zipThreshold", 100)
        self.pads, self.orders, self.recharges, self.waiting = {}, {}, {}, {}
        self.coupons = {c["couponCode"]: dict(c, used="") for c in seed.get("groupCoupons", [])}
        self.accounts = {a["id"]: dict(a, useCreditAmt=0) for a in seed.get("creditAccounts", [])}
        self.uploads, self.device_states = [], {}
        self.meal_day, self.meal_no = "", 0
        self.outbox = queue.Queue()
        threading.Thread(target=self._sender, daemon=True).start()

    # -- helpers --
    def free_desk(self, tid):
        return {"tableTalvatiaId": tid, "tableState": "00", "orderNo": 0, "thirdOrderNo": "", "guestsCount": 0,
                "openTm": "", "isOrderLocked": "0", "isPrintSettleList": "0", "depositAmt": 0, "eatEndTime": 0,
                "tableMemo": "", "seatingNo": ""}

    def pad(self, r, create=True):
        sn = r.get("padAppSn") or r.get("appSn") or ""
        if not sn:
            raise Fail("400001", "The terminal serial number is missing")
        p = self.pads.get(sn)
        if p is None:
            if not create:
                raise Fail("SAAS100004", "The terminal is not logged in")
            p = self.pads[sn] = {"sn": sn, "termId": "PT%05d" % (len(self.pads) + 1), "appSn": "",
                                 "desks": [], "macKey": "", "loginTm": "", "cashierId": ""}
        return p

    def desk(self, tid):
        if tid not in self.desks:
            raise Fail("600001", "Desk %s does not exist" % tid)
        return self.desks[tid], self.tables[tid]

    def cashier(self, cid):
        c = self.cashiers.get(cid)
        return {"cashierId": cid, "cashierName": c["cashierName"] if c else cid}

    def push(self, app_sn, msg):
        msg["mqttId"] = "M%d" % next(self.seq)
        self.waiting.setdefault(app_sn, {})[msg["mqttId"]] = msg
        if self.broker:
            self.outbox.put(("talvatia-scte@" + app_sn, json.dumps(msg, ensure_ascii=False).encode("gbk", "replace")))

    def _sender(self):  # one publisher thread keeps the pushes in order
        while True:
            topic, body = self.outbox.get()
            try:
                mqtt_publish(self.broker, topic, body)
            except OSError as e:
                print("push to %s failed: %s" % (topic, e), file=sys.stderr)

    def desk_changed(self, tid):
        t = self.tables[tid]
        self.push(self.shop["appSn"], {"toObject": "05", "tableTalvatiaId": tid, "tableState": t["tableState"],
                                       "guestsCount": t["guestsCount"]})

    # -- products --
    def product_json(self, p):
        out = {k: v for k, v in p.items() if k not in ("specs", "stockTm")}
        out.update(hasSpecRelate=bool(p.get("specs")), specRelateCount=len(p.get("specs") or []))
        for k, v in (("discountPrice", p["price"]), ("isSellGoods", "1"), ("isFormulaGoods", "0"),
                     ("sellState", "01"), ("appletSellState", "01"), ("eatInState", "01"),
                     ("specialGoodsType", "00"), ("parentGoodsId", 0), ("confSpecGoods", "0"),
                     ("isPackageGoods", "0"), ("isSellOut", "0"), ("isWeighGoods", False), ("goodsSn", p["goodsId"]),
                     ("tempGoods", "0"), ("goodsPicTiny", ""), ("goodsPicMiddle", ""), ("goodsPicBig", ""),
                     ("saleCopiesLimit", -1)):  # -1: no purchase limit (the app reads 0 as none sellable)
            out.setdefault(k, v)
        if out["goodsCount"] <= 0:
            out["isSellOut"] = "1"
        return out

    def spec_json(self, p, s, i):
        return {"specId": s["specId"], "goodsId": p["goodsId"], "specName": s["specName"],
                "isRequired": s.get("isRequired", "0"), "specType": s.get("specType", "01"),
                "multiChoice": s.get("multiChoice", "00"), "isRepeatSelect": "0", "markupType": "01",
                "requiredCopies": 1 if s.get("isRequired") == "1" else 0, "maxChoiceCopies": 1, "reserve1": str(i),
                "goodsSpecList": [{"specId": s["specId"], "specDetailId": d["specDetailId"], "rowId": 0,
                                   "detailDesc": d["detailDesc"], "price": d.get("price", 0),
                                   "isDefRecommend": d.get("isDefRecommend", "0"), "detailTempId": 0,
                                   "relateDetailTempId": 0} for d in s["items"]]}

    def stock(self, lines, sign):
        """Moves the lines' counts in or out of stock and tells the shop's pads the new counts ("03")."""
        changed = {}
        for ln in lines:
            p = self.products.get(ln["goodsId"])
            if p is not None:
                p["goodsCount"] = round(p["goodsCount"] + sign * ln["goodsNumber"], 3)
                p["stockTm"] = now()
                changed[p["goodsId"]] = p["goodsCount"]
        if changed:
            self.push(self.shop["appSn"], {"toObject": "03", "list": [{"goodsId": i, "goodsCount": n}
                                                                      for i, n in changed.items()]})

    def check_stock(self, o, params):
        """Refuses the whole request (before anything changes) when its lines would take a stock-kept dish
        that allows no overselling (stockType 01, overSold not 1) below its stock."""
        need = {}
        for p in params or []:
            old = self.old_line(o, p) if o else None
            if old:
                need[old["goodsId"]] = need.get(old["goodsId"], 0) - old["goodsNumber"]
            need[num(p.get("goodsId"))] = need.get(num(p.get("goodsId")), 0) + flt(p.get("goodsNumber"), 1.0)
        for g, n in need.items():
            p = self.products.get(g)
            if p and p.get("stockType") == "01" and p.get("overSold") != "1" and n > max(p["goodsCount"], 0):
                raise Fail("030014", "Not enough stock of %s: %g %s left" % (
                    p["goodsName"], max(p["goodsCount"], 0), p.get("stockUnit", "")))

    # -- orders --
    def order(self, no):
        s = str(no or "")
        o = self.orders.get(num(s)) or next((o for o in self.orders.values() if s and o["thirdOrderNo"] == s), None)
        if o is None:
            raise Fail("030007", "Order %s not found" % s)
        return o

    def new_order(self, r, pad, heavy):
        day = now("%Y%m%d")
        if day != self.meal_day:
            self.meal_day, self.meal_no = day, 0
        self.meal_no += 1
        no = int(now("%m%d%H%M%S")) * 10  # under 12 digits: the app takes longer keys for third-party numbers
        while no in self.orders:
            no += 1
        t = now()
        o = {"orderNo": no, "actionId": str(no), "orderState": "01", "channelType": "01", "orderType": "03",
             "isMealOrder": "1" if heavy else "0", "orderModel": r.get("orderModel") or "00",
             "shopId": num(self.shop["shopId"]), "crtTm": t, "recUpdTm": t, "payTm": "", "payType": "",
             "thirdOrderNo": r.get("thirdOrderNo") or "T%d" % no, "parentOrderNo": r.get("parentOrderNo") or "",
             "tableTalvatiaId": r.get("tableTalvatiaId") or "", "tableTermName": r.get("tableTermName") or "",
             "termName": pad["termId"], "tmTalvatiaId": pad["termId"], "guestsCount": num(r.get("guestsCount")),
             "mealCode": "%03d" % self.meal_no, "cashierId": r.get("cashierId") or "",
             "openCashierId": r.get("openCashierId") or r.get("cashierId") or "", "payCashierId": "",
             "orderVersion": 0, "isOrderLocked": "0", "isPrintSettleList": "0", "isAccountOrder": "0",
             "multiPayOrder": "", "userMemo": r.get("userMemo") or "", "discountType": "00",
             "memberOpenId": "", "memberPhone": "", "memberNickName": "", "orderCancelReason": "",
             "cashReceivedAmt": 0, "changeAmt": 0, "wipeZeroAmt": 0, "detailList": [], "orderPayList": [],
             "orderTaxInfoList": []}
        self.orders[no] = o
        return o

    def line(self, p, o, priced=True):
        n = flt(p.get("goodsNumber"), 1.0)
        price = num(p.get("goodsPrice"))
        dis = num(p.get("cashierDisPrice"), price) if "cashierDisPrice" in p else price
        pre = num(p.get("preCalculatedGoodsPayAmt"), None)  # 0 included (a coupon paid the line), unless unpriced
        prod = self.products.get(num(p.get("goodsId")), {})
        specs = [{k: s.get(k) for k in ("specId", "specDetailId", "specName", "specDetailDesc", "specType",
                                        "detailTempId", "detailExtraPrice", "isUpPackagePrice", "markupType")}
                 for s in p.get("specList") or []]
        ln = {"detailNo": next(self.seq), "thirdDetailNo": p.get("thirdDetailNo") or "D%d" % next(self.seq),
              "goodsId": num(p.get("goodsId")), "goodsName": p.get("goodsName") or prod.get("goodsName", ""),
              "goodsNumber": n, "goodsPrice": price, "cashierDisPrice": dis,
              "goodsMemberPrice": num(p.get("goodsMemberPrice")) or price - prod.get("price", 0) + prod.get(
                  "memberPrice", prod.get("price", 0)),  # the product's member price, the line's spec extras kept
              "goodsExtraPrice": num(p.get("goodsExtraPrice")), "goodsExtraDisPrice": num(p.get("goodsExtraDisPrice")),
              "goodsUnit": p.get("goodsUnit") or prod.get("stockUnit", ""), "specList": specs,
              "goodsCashierDiscount": flt(p.get("goodsCashierDiscount"), 100.0) or 100.0,
              "isGoodsDiscount": bool(p.get("isGoodsDiscount")), "promotionId": num(p.get("promotionId")),
              "goodsPromotionWay": p.get("goodsPromotionWay") or "", "detailType": p.get("detailType") or "GOODS",
              "isFixedPriceGoods": p.get("isFixedPriceGoods") or "0", "isWeighGoods": p.get("isWeighGoods") or "0",
              "calcModel": p.get("calcModel") or "0", "prePackageedAmt": num(p.get("prePackageedAmt")),
              "dishState": "1", "detailModel": "0", "isDishConfirm": p.get("isDishConfirm") or "1",
              "kitchenPrint": p.get("kitchenPrint") or "1", "dishPrintState": p.get("dishPrintState") or "0",
              "dishHasHurried": p.get("dishHasHurried") or "0", "dishHasFinish": "", "detailPayState": "", "dishPayState": "01",
              "dishCashierMemo": p.get("dishCashierMemo") or "", "dishUserMemo": p.get("dishUserMemo") or "",
              "dishCancelReason": "", "dishCashierId": p.get("dishCashierId") or o["cashierId"],
              "goodsPracticeList": p.get("goodsPracticeList") or [], "scteCartNo": p.get("scteCartNo") or "",
              "detailStandardData": p.get("detailStandardData"),
              "printSerialNo": p.get("printSerialNo") or "", "isOprByPad": "1", "dishCrtTm": now(),
              "dishUpdTm": now(), "_unit": pre / n if pre is not None and (priced or pre > 0) and n > 0 else None}
        return ln

    def upsert_lines(self, o, params, priced=True):
        """Adds the request's lines; a line whose detailNo or thirdDetailNo is already on the order
        replaces that line's count and prices (a resend or a fee line changed in place), and a tax line
        replaces the order's line of that tax (the app leaves tax lines out of what it reads and sends them anew)."""
        added = []
        for p in params or []:
            old = self.old_line(o, p)
            new = self.line(p, o, priced)
            if old:
                self.stock([old], +1)
                new.update(detailNo=old["detailNo"], thirdDetailNo=old["thirdDetailNo"], dishCrtTm=old["dishCrtTm"])
                if not p.get("goodsName"):  # a line resent without a name keeps its own (the app knows fee lines by it)
                    new["goodsName"] = old["goodsName"]
                o["detailList"][o["detailList"].index(old)] = new
            else:
                o["detailList"].append(new)
            self.stock([new], -1)
            added.append(new)
        return added

    def old_line(self, o, p):
        """The order's live line a request line replaces, if any."""
        return next((x for x in o["detailList"] if x["dishState"] == "1" and (
            (num(p.get("detailNo")) and x["detailNo"] == num(p.get("detailNo")))
            or (p.get("thirdDetailNo") and x["thirdDetailNo"] == p.get("thirdDetailNo"))
            or p.get("detailType") == x["detailType"] == "CUS_NEW_TAXFEE" and p.get("goodsName") == x["goodsName"])), None)

    def total(self, o):
        live = [x for x in o["detailList"] if x["dishState"] == "1"]
        for x in live:
            n = x["goodsNumber"]
            x["goodsPayAmt"] = round(x["_unit"] * n) if x.get("_unit") is not None else \
                round(x["cashierDisPrice"] * n) + (x["goodsExtraDisPrice"] or x["goodsExtraPrice"])
        amt = sum(round(x["goodsPrice"] * x["goodsNumber"]) + x["goodsExtraPrice"] for x in live)
        due = sum(x["goodsPayAmt"] for x in live) - o["wipeZeroAmt"]
        o.update(orderAmt=amt, cashierDisAmt=due, orderDisAmt=due, payAmt=due, recUpdTm=now(),
                 orderVersion=o["orderVersion"] + 1, goodsNumberSum=sum(x["goodsNumber"] for x in live
                                                                         if x["detailType"] not in FEE_LINES))

    def paid(self, o):
        """The pay records, and the group-buy coupons on the order at the price they were bought for
        (their face value less that price the app takes off as a discount)."""
        return sum(p["payAmt"] for p in o["orderPayList"] if p["payState"] == "01") + sum(
            num(g.get("actualReceipts")) * num(g.get("cashierDiscountNum"), 1) for g in o.get("groupPayList", []))

    def out(self, o):
        d = {k: v for k, v in o.items() if not k.startswith("_") and k != "goodsNumberSum"}
        d["detailList"] = [{k: v for k, v in x.items() if not k.startswith("_")} for x in o["detailList"]]
        return d

    def open_order_of(self, tid):
        t = self.tables[tid]
        o = self.orders.get(t["orderNo"])
        return o if o and o["orderState"] in ("01", "88") else None

    def attach(self, o):
        """Puts a table order on its desk (state 02)."""
        tid = o["tableTalvatiaId"]
        if o["isMealOrder"] == "1" and tid in self.tables:
            t = self.tables[tid]
            t.update(tableState="02", orderNo=o["orderNo"], thirdOrderNo=o["thirdOrderNo"],
                     guestsCount=o["guestsCount"] or t["guestsCount"], openTm=t["openTm"] or o["crtTm"])
            self.desk_changed(tid)

    def desk_state(self, tid):
        t = dict(self.tables[tid])
        o = self.orders.get(t["orderNo"])
        area = next((a for a in self.areas if a["areaId"] == self.desks[tid]["areaId"]), {})
        t.update(eatingModel=area.get("eatingModel", "01"), orderDisAmt=o["cashierDisAmt"] if o else 0,
                 totalGoodsNum=int(o["goodsNumberSum"]) if o else 0)
        return t

    def settle(self, o):
        """Marks a fully paid order done; its desk is freed, or waits for clearing (04) when the shop
        clears desks by hand (clearTableModel 2)."""
        o.update(orderState="05" if o["isMealOrder"] == "1" else "02", payTm=now(), recUpdTm=now())
        pays = {p["payType"] for p in o["orderPayList"]} | {g["groupPayType"] for g in o.get("groupPayList", [])}
        o["payType"] = pays.pop() if len(pays) == 1 else "MULTI"
        m = self.members.get(o["memberOpenId"])
        for u in o.get("_coupons", []) if m else []:  # the member coupons used at pay are written off
            c = next((c for c in m.get("coupons", []) if c["mchntCouponId"] == num(u.get("mchntCouponId"))), None)
            if c is not None:
                c["totalSum"] -= num(u.get("disSum"), 1)
                m["coupons"] = [x for x in m["coupons"] if x["totalSum"] > 0]
        t = self.tables.get(o["tableTalvatiaId"])
        if t is not None and t["orderNo"] == o["orderNo"]:
            if self.shop.get("clearTableModel") == "2":
                t["tableState"] = "04"
            else:
                t.update(self.free_desk(o["tableTalvatiaId"]))
            self.desk_changed(o["tableTalvatiaId"])
        self.push(self.shop["appSn"], {"toObject": "", "orderNo": o["orderNo"], "orderSt": o["orderState"],
                                       "warningType": ""})

    def pay(self, o, amt, pay_type, pay_name, second="", received=0):
        if o["orderState"] not in ("01", "88"):
            raise Fail("030001", "Order %s is already %s" % (o["orderNo"], "closed" if o["orderState"] == "00"
                                                                       else "paid"))
        due = o["cashierDisAmt"] - self.paid(o)
        amt = amt or due
        if amt <= 0 or amt > due:
            raise Fail("030002", "Amount %d exceeds the %d due" % (amt, due))
        rec = {"paySsn": "P%d" % next(self.seq), "payBatchNo": "", "payType": pay_type, "payName": pay_name,
               "payTm": now(), "payState": "01", "payAmt": amt, "refundAmt": 0, "orderNo": o["orderNo"],
               "secondOrderNo": num(second)}
        o["orderPayList"].append(rec)
        if received:
            o.update(cashReceivedAmt=received, changeAmt=max(0, received - amt))
        if amt < due or len(o["orderPayList"]) > 1:
            o["multiPayOrder"] = "01"
        o["recUpdTm"] = now()
        if self.paid(o) >= o["cashierDisAmt"] and not second:
            self.settle(o)
        return rec

    # -- members --
    def member_json(self, m, order=None):
        """A member as MemberInfoModel reads it; with an order, its coupons split by the order's amount due."""
        due = order["cashierDisAmt"] - self.paid(order) if order else None
        coupons = [dict(c, createPer=c.get("orderAmt", 0), isCanUse=due is None or due >= c.get("orderAmt", 0))
                   for c in m.get("coupons", [])]  # createPer: the threshold the coupon screens show
        out = {"appId": "", "realName": m.get("userName", ""), "nickName": m.get("userName", ""), "imgUrl": "",
               "realBal": m["balance"], "freeBal": 0, "userTotalPoint": m.get("totalPoint", 0), "lockPoint": 0,
               "yfkBarPay": True, "pwdFlag": "01" if m.get("pwd") else "00", "userType": "01",
               "couponSum": sum(c["totalSum"] for c in coupons), "couponDisFlag": "1", "memberPriceFlag": "1",
               "canUseCouponList": [c for c in coupons if c["isCanUse"]],
               "cannotUseCouponList": [c for c in coupons if not c["isCanUse"]],
               "userTimesCardList": [self.user_card(c) for c in m.get("cards", [])], "memberPriceDisAmt": 0,
               "memberLevelDisAmt": 0, "memberDayDisAmt": 0, "decutAmt": 0, "decutPoint": 0, "offlineCardNo": "",
               "userBirth": ""}
        out.update({k: v for k, v in m.items() if k not in ("coupons", "cards", "pwd", "wxOpenId")})
        return out

    def find_members(self, phone="", open_id="", kind="", order=None):
        """kind is the app's qryUserType: 01 phone (or its last 4 digits), 02 card, 04 email, "" any."""
        if open_id:
            found = [m for m in self.members.values() if m["openId"] == open_id]
        else:
            q = str(phone or "")
            keys = {"01": ("phone",), "02": ("offlineCardNo",), "04": ("email",)}.get(kind, ("phone", "offlineCardNo"))
            found = [m for m in self.members.values() if q and (any(m.get(k) == q for k in keys)
                                                               or ("phone" in keys and len(q) >= 4
                                                                   and m["phone"].endswith(q)))]
        if not found:
            raise Fail("100004", "Member not found")  # the app's FY_CODE_MEMBER_NOT_EXISTS
        return [self.member_json(m, order) for m in found]

    def member(self, open_id):
        m = self.members.get(open_id or "")
        if m is None:
            raise Fail("100004", "Member not found")
        return m

    def check_sms(self, phone, code):
        if not code or self.sms.get(phone) != str(code):
            raise Fail("100070", "Incorrect verification code")

    def user_card(self, uc):
        c = self.cards[uc["timesCardId"]]
        return {"timesCardId": c["timesCardId"], "userCardId": uc["userCardId"], "cardName": c["cardName"],
                "remainTimes": uc["remainTimes"], "goodsIdList": [g["goodsId"] for g in c["cardRelateList"]],
                "cardType": c.get("cardType", "00"), "overLimit": "0" if uc["remainTimes"] > 0 else "1",
                "expTimeStr": c.get("expTimeStr", ""), "cardRelateList": c["cardRelateList"]}

    def recharge_done(self, rc):
        """Pays a waiting recharge or times-card purchase (kind "card")."""
        m = self.members[rc["openId"]]
        if rc.get("kind") == "card":
            c = self.cards[rc["timesCardId"]]
            uc = next((x for x in m.setdefault("cards", []) if x["userCardId"] == rc["userCardId"]), None)
            if uc is None:
                uc = {"userCardId": next(self.seq), "timesCardId": c["timesCardId"], "remainTimes": 0}
                m["cards"].append(uc)
            uc["remainTimes"] += c["totalUsableTimes"]
            rc["userCardId"] = uc["userCardId"]
        else:
            m["balance"] += rc["chargeAmt"] + rc["freeAmt"]
            m["totalPoint"] = m.get("totalPoint", 0) + rc["freePoint"]
        rc.update(state="paid", payTime=now(), balance=m["balance"])
        return {"balance": m["balance"], "payName": rc["payName"], "payTime": rc["payTime"]}

    # -- pay types, credit accounts --
    def pay_name(self, pay_id):
        names = {"CASH": "Cash"}
        names.update((x["payId"], x["payName"]) for x in self.shop.get("payTypeList", []))
        return names.get(pay_id, pay_id)

    def account_json(self, a):
        return dict(a, source=a.get("source", "00"), expireType=a.get("expireType", "00"),
                    residualCreditAmt=max(0, a["totalCreditAmt"] - a["useCreditAmt"]))

    def account_of(self, o, r):
        """The debtor of a credit payment: the chosen account, or one opened for the name and phone typed."""
        aid = num(r.get("accountId") or o.get("accountId"))
        if aid in self.accounts:
            return self.accounts[aid]
        name, _, phone = (o.get("accountMemo") or "").rpartition("-")
        if not phone:
            raise Fail("030013", "Order %d names no credit account" % o["orderNo"])
        a = next((a for a in self.accounts.values() if a["accountPhone"] == phone), None)
        if a is None:
            aid = max(self.accounts, default=0) + 1
            a = self.accounts[aid] = {"id": aid, "accountName": name, "accountPhone": phone, "remark": o["userMemo"],
                                      "totalCreditAmt": 0, "openCreditSetting": "0", "useCreditAmt": 0}
        return a


# ---- endpoints: each takes (shop, request body, http handler) and returns data or (data, extra) ----
H = {}


def ep(*paths):
    def deco(f):
        for p in paths:
            H[p] = f
        return f
    return deco


def base_url(h):
    return "http://%s/" % (h.headers.get("Host") or "%s:%d" % h.server.server_address[:2])


@ep("getSaasConfig.action")
def saas_config(s, r, h):
    b = base_url(h)
    mq = "tcp://%s:%d" % s.broker if s.broker else ""
    return {"saasUrl": b, "scanAppUrl": b, "spDataUrl": b, "shopRegisterUrl": b, "h5Url": b + "h5",
            "mqttUrl": mq, "payUrl": b + "pay/"}


@ep("getTermKey.action")
def term_key(s, r, h):
    p = s.pad(r)
    p["macKey"] = secrets.token_hex(16).upper()
    return {"macKey": p["macKey"]}


def version_key(v):
    name, _, code = str(v or "").partition("(")
    return [num(x) for x in name.split(".")], num(code.rstrip(")"))


@ep("getLastVersion.action")
def last_version(s, r, h):
    """The newest release of the app type when it is newer than the asking app's version, else no update."""
    mine = [v for v in s.seed.get("appVersions", []) if v["appType"] == r.get("appType")]
    new = max(mine, key=lambda v: version_key(v["version"]), default=None)
    if new is None or version_key(new["version"]) <= version_key(r.get("version")):
        return {"updateType": "", "version": r.get("version") or "", "versionName": r.get("version") or ""}
    return dict({k: v for k, v in new.items() if k != "appType"}, versionUrl=base_url(h) + new["versionUrl"])


def adverts(s, h):
    """The shop's pad adverts, their pictures served by this server (GET ads/...)."""
    return [dict(a, mchntCd=s.mer["mchntCd"], shopId=num(s.shop["shopId"]), advertPicture=base_url(h) + a["advertPicture"])
            for a in s.shop.get("tabletAdvertList", [])]


def user_model(s, c, p, h):
    sh = s.shop
    return {"cashierId": c["cashierId"], "cashierName": c["cashierName"], "roleType": c.get("roleType", "1"),
            "permissionMenuList": c.get("deniedMenus", []), "termId": p["termId"], "appSn": p["appSn"],
            "shopAppSn": sh["appSn"], "mchntCd": s.mer["mchntCd"], "mchntName": s.mer["mchntName"],
            "shopId": sh["shopId"], "shopName": sh["shopName"], "shopCode": sh.get("shopCode", ""),
            "address": sh.get("address", ""), "phone": sh.get("phone", ""), "busiModel": sh["busiModel"],
            "chainFlag": sh.get("chainFlag", "02"), "country": sh.get("country", "CN"),
            "currency": sh.get("currency"), "currencySign": sh.get("currencySign", "CNY"),
            "isSupportCashPay": True, "isSupportScanPay": True, "isSupportPosPay": False, "supportDcbCash": "01",
            "token": secrets.token_hex(8), "timestamp": str(int(time.time() * 1000)), "ticket": secrets.token_hex(8),
            "payTypeList": sh.get("payTypeList", []), "discountList": [], "tabletAdvertList": adverts(s, h),
            "shopMenuList": sh.get("shopMenuList", []), "defaultTermId": sh.get("defaultTermId", ""),
            "openedCrm": True, "openCrmState": "01", "phoneQueryFlag": sh.get("phoneQueryFlag", "0")}


@ep("cashierLoginParam.action")
def login(s, r, h):
    c = s.cashiers.get(r.get("cashierId") or "")
    if c is None or md5(c["password"]) != str(r.get("pwd", "")).lower():
        raise Fail("200001", "Incorrect account or password")
    p = s.pad(r)
    if not p["appSn"] and s.shop.get("autoBindPad"):
        p["appSn"] = s.shop["appSn"]
    p.update(loginTm=now(), cashierId=c["cashierId"])
    return user_model(s, c, p, h)


@ep("cashierLoginOutCheck.action")
def logout_check(s, r, h):
    c = s.cashiers.get(r.get("cashierId") or "")
    if c is None or md5(c["password"]) != str(r.get("pwd", "")).lower():
        raise Fail("200001", "Incorrect password")
    return {}


@ep("cashierShiftInfo.action", "cashierLogout.action")
def shift(s, r, h):
    p = s.pad(r, False)
    mine = [o for o in s.orders.values() if o["orderState"] in ("02", "05") and o["payTm"] >= p["loginTm"]
            and (r.get("queryType") == "01" or o["tmTalvatiaId"] == p["termId"])]
    total, guests = sum(s.paid(o) for o in mine), sum(o["guestsCount"] for o in mine)
    by_type = {}
    for o in mine:
        for x in o["orderPayList"]:
            c, a = by_type.get(x["payName"], (0, 0))
            by_type[x["payName"]] = (c + 1, a + x["payAmt"])
    if h.path.endswith("cashierLogout.action"):
        p["cashierId"] = ""
    return {"loginTimeStr": p["loginTm"], "logoutTimeStr": now(), "totalAmt": total, "totalCount": len(mine),
            "totalOrderDisAmt": sum(o["orderAmt"] - o["cashierDisAmt"] for o in mine), "totalGuestsCount": guests,
            "avgGuestsAmt": total // guests if guests else 0, "refundCount": 0, "refundAmt": 0,
            "payTypeDataList": [{"name": k, "count": c, "amt": a, "rate": round(a * 100.0 / total, 2) if total else 0}
                                for k, (c, a) in by_type.items()]}


@ep("getShopTermList.action")
def term_list(s, r, h):
    return [{"tmSerialNo": sn} for sn in s.shop["terminals"]]


@ep("updatePadInfo.action")
def bind_pad(s, r, h):
    target = r.get("targetBindAppSn") or ""
    if target not in s.shop["terminals"]:
        raise Fail("600005", "Cashier terminal %s does not belong to this shop" % target)
    s.pad(r)["appSn"] = target
    return {}


@ep("getMqttAuthParams.action")
def mqtt_auth(s, r, h):
    if not s.broker:
        raise Fail("600006", "Push is not configured")
    sn = s.pad(r, False)["appSn"] or r.get("appSn", "")
    info = {"host": s.broker[0], "port": str(s.broker[1]), "userName": "pad", "passWord": sn,
            "clientId": "talvatia-scte-n@" + sn, "topicName": "talvatia-scte@" + sn}
    return {"mqttType": "mosquitto", "deviceCredential": des3_pkcs7_b64(json.dumps(info), "YOUR_DES3_KEY_16")}


@ep("queryWaitReplyList.action")
def wait_list(s, r, h):
    box = s.waiting.get(r.get("appSn", ""), {})
    return [json.dumps(m, ensure_ascii=False) for m in box.values()], {"resultData": {"mqttType": "mosquitto"}}


@ep("updateReplyState.action")
def reply_state(s, r, h):
    box = s.waiting.get(r.get("appSn", ""), {})
    return {"updated": len([box.pop(i) for i in r.get("mqttIdList") or [] if i in box])}


@ep("batchSaveCashierState.action")
def device_state(s, r, h):
    """The pads' device reports (network, MQTT, storage), the latest kept per terminal."""
    try:
        states = json.loads(r.get("data") or "[]")
    except ValueError:
        raise Fail("100002", "The device state is not JSON")
    for st in states:
        s.device_states[st.get("appSn") or r.get("appSn", "")] = dict(st, received=now())
    return {"saved": len(states)}


@ep("file/uploadCashierLogFile.action", "file/pingFileInfo.action", "file/cashReqStatistics.action")
def upload(s, r, h):
    """A log, ping log or request statistics zip from a pad, kept with who sent it."""
    f = r.get("file")
    if not isinstance(f, dict) or not f["data"]:
        raise Fail("100003", "No file was uploaded")
    s.uploads.append({"kind": h.path.rsplit("/", 1)[-1].split(".")[0], "appSn": r.get("appSn", ""),
                      "fileName": f["filename"], "size": len(f["data"]), "md5": hashlib.md5(f["data"]).hexdigest(),
                      "time": now()})
    return {k: v for k, v in s.uploads[-1].items() if k != "kind"}, \
        {"resultMsg": "Received %s (%d bytes)" % (f["filename"], len(f["data"]))}


@ep("sendMessageToCashier.action", "sendMessageToAttendant.action")
def to_cashier(s, r, h):
    try:
        msg = json.loads(r.get("message") or "{}")
    except ValueError:
        raise Fail("100002", "The message is not JSON")
    msg.setdefault("toObject", "08" if h.path.endswith("Cashier.action") else "17")
    target = msg.get("bindAppSn") or s.shop["appSn"]
    s.push(target, msg)
    return {"mqttId": msg["mqttId"]}


@ep("cashierSyncMerInfo.action")
def shop_sync(s, r, h):
    sh = s.shop
    d = {k: v for k, v in sh.items() if k not in ("terminals", "autoBindPad", "appSn", "shopPwd")}
    d.update(shopAppSn=sh["appSn"], isSupportCashPay=True, isSupportScanPay=True, isSupportPosPay=False,
             supportDcbCash="01", discountList=[], tabletAdvertList=adverts(s, h), openCrmState="01",
             qrScanPayFlag="00", isOpenMultiPay="0", termId=s.pad(r)["termId"],
             orderRemarkList=[m["remarkDesc"] for m in s.remarks if m["remarkType"] == "01"])
    return d


@ep("getGoodsTypeList.action")
def goods_types(s, r, h):
    return [{"typeId": t["typeId"], "pid": 0, "typeName": t["typeName"], "tState": "01", "tPadState": "01",
             "sort": t.get("sort", 0), "reserve1": str(t.get("sort", 0))} for t in s.types]


@ep("getGoodsInfoListByZip.action")
def goods_zip(s, r, h):
    if len(s.products) < s.zip_threshold:
        return {"useZipDownload": False}
    return {"useZipDownload": True, "zipUrl": base_url(h) + "goodsZip/%s.zip" % s.shop["shopId"]}, \
        {"totalCount": len(s.products)}


def goods_zip_bytes(s):
    buf, items = io.BytesIO(), [s.product_json(p) for p in s.products.values()]
    with zipfile.ZipFile(buf, "w", zipfile.ZIP_DEFLATED) as z:
        z.writestr("info.txt", json.dumps({"startTime": now()}))
        for i in range(0, len(items), 500):
            z.writestr("goods_%d.txt" % (i // 500), json.dumps(items[i:i + 500], ensure_ascii=False))
    return buf.getvalue()


@ep("getGoodsInfoListByPage.action", "getGoodsInfoList.action")
def goods_page(s, r, h):
    items = [s.product_json(p) for p in s.products.values()]
    size, page = max(1, num(r.get("pageSize"), 500)), max(1, num(r.get("pageNum"), 1))
    pages = max(1, -(-len(items) // size))
    return items[(page - 1) * size:page * size], {"totalPages": pages, "totalCount": len(items), "sysCurTime": now()}


@ep("getGoodsSpecList.action")
def goods_specs(s, r, h):
    ids = [num(i) for i in (r.get("goodsIdList") or [r.get("goodsId")])]
    return [s.spec_json(s.products[i], sp, n) for i in ids if i in s.products
            for n, sp in enumerate(s.products[i].get("specs") or [])]


@ep("getAllGoodsSpecList.action")
def all_specs(s, r, h):
    seen = {}
    for p in s.products.values():
        for sp in p.get("specs") or []:
            seen.setdefault(sp["specId"], {
                "specTempId": sp["specId"], "specName": sp["specName"], "specType": sp.get("specType", "01"),
                "multiChoice": sp.get("multiChoice", "00"), "sort": len(seen), "detailList": [
                    {"specTempId": sp["specId"], "detailTempId": d["specDetailId"], "detailDesc": d["detailDesc"],
                     "price": d.get("price", 0), "sellState": "01", "isSellOut": "0"} for d in sp["items"]]})
    return list(seen.values())


@ep("getGoodsStock.action")
def goods_stock(s, r, h):
    ids = [num(d.get("goodsId")) for d in r.get("detailList") or []] or list(s.products)
    return [{"goodsId": i, "goodsCount": s.products[i]["goodsCount"]} for i in ids if i in s.products]


@ep("getUpdateGoods.action")
def goods_update(s, r, h):
    since = r.get("lastUpdTimeStr") or ""
    return {"goodsCount": 0, "sysCurTime": now(),
            "goodsList": [dict(s.product_json(p), goodsSpecRelates=[s.spec_json(p, sp, n) for n, sp in
                                                                   enumerate(p.get("specs") or [])])
                          for p in s.products.values() if p["updateTime"] > since],
            "goodsStockList": [{"goodsId": p["goodsId"], "goodsCount": p["goodsCount"]}
                               for p in s.products.values() if p["stockTm"] > since]}


@ep("getAllGoodsLangInfo.action")
def goods_langs(s, r, h):  # the seed's texts are English; products changed since lastUpdTimeStr
    since = r.get("lastUpdTimeStr") or ""
    return [{"goodsId": p["goodsId"], "lang": "en", "goodsName": p["goodsName"], "stockUnit": p.get("stockUnit", ""),
             "goodsDesc": p.get("goodsDesc", "")} for p in s.products.values()
            if p["updateTime"] > since and p.get("tempGoods") != "1"]  # the temporary product's lines keep their names


@ep("getAllGoodsSpecDetailLangInfo.action")
def spec_langs(s, r, h):
    since = r.get("lastUpdTimeStr") or ""
    return [{"specTempId": sp["specId"], "detailTempId": d["specDetailId"], "lang": "en", "specName": sp["specName"],
             "detailName": d["detailDesc"]} for p in s.products.values() if p["updateTime"] > since
            for sp in p.get("specs") or [] for d in sp["items"]]


@ep("getGoodsUnitList.action")
def units(s, r, h):
    return s.units


@ep("queryShopPrinterList.action", "queryPrintAndGdTypes.action")
def printers(s, r, h):
    return [dict(p, enable=True) for p in s.printers]


@ep("getShopCashierList.action")
def cashiers(s, r, h):
    return [s.cashier(c) for c in s.cashiers]


@ep("verifyDishCashierPwdPwd.action")
def verify_cashier(s, r, h):
    c = s.cashiers.get(r.get("dishCashierId") or "")
    if c is None or md5(c["password"]) != str(r.get("dishCashierPwd", "")).lower():
        raise Fail("200001", "Incorrect account or password")
    return user_model(s, c, s.pad(r, False), h)


@ep("verifyMenuInfo.action")
def verify_menu(s, r, h):
    """The shop's operation password for a menu the shop checks (shopMenuList type 03)."""
    menu = next((m for m in s.shop.get("shopMenuList", []) if m["menuId"] == r.get("menuId")), None)
    if menu is None or menu["menuType"] == "06":
        raise Fail("100071", "Menu %s is not open to this shop" % r.get("menuId"))
    if str(r.get("shopPwd", "")) != s.shop.get("shopPwd"):
        raise Fail("100070", "Incorrect shop password")
    return {"menuId": menu["menuId"], "menuType": menu["menuType"], "syncVerifyMenu": "01"}


@ep("verifySelfCashierPwd.action")
def verify_self_cashier(s, r, h):  # the signed-in cashier's own password, as md5 hex
    c = s.cashiers.get(r.get("cashierId") or "")
    if c is None or md5(c["password"]) != str(r.get("selfCashierPwd", "")).lower():
        raise Fail("200001", "Incorrect account or password")
    return {"cashierId": c["cashierId"], "cashierName": c["cashierName"]}


@ep("getCommonRemarkList.action")
def remarks(s, r, h):
    return [m for m in s.remarks if not r.get("remarkType") or m["remarkType"] == r["remarkType"]]


@ep("queryPrintTemplate.action")
def templates(s, r, h):
    t = r.get("invoiceType")
    return [x for x in s.seed["printTemplates"] if not t or x.get("invoiceType") == t]


# lists and settings the shop keeps as they are in the seed
for _path, _key in (("batchQueryFormulaInfoList.action", "formulas"), ("getTaxFeeRuleList.action", "taxRules"),
                    ("terminal/getConfig.action", "padConfig"), ("getGoodsExpireList.action", "expiringGoods"),
                    ("getCashierSetInfo.action", "cashierSettings"),
                    ("getCustomPracticeInfos.action", "customPractices")):
    H[_path] = lambda s, r, h, key=_key: s.seed[key]


@ep("getNewGoodsPromotionList.action")
def promotions(s, r, h):
    """Item promotions grouped as the pad reads them: for everyone, for any member, by member level."""
    ps = s.seed["promotions"]
    levels = {}
    for x in ps:
        if x.get("vipLimitType") == "9":
            for lv in x.get("limitLevelList") or []:
                levels.setdefault(str(lv), []).append(x)
    return {"allUserPromotionList": [x for x in ps if x.get("vipLimitType", "0") == "0"],
            "noLimitLevelPromotionList": [x for x in ps if x.get("vipLimitType") == "1"],
            "limitLevelPromotionList": levels}


@ep("getDiscountList.action")
def order_discounts(s, r, h):  # onlyApplet "1": the keys the mini-program also offers
    return [{k: v for k, v in x.items() if k != "applet"} for x in s.seed["orderDiscounts"]
            if r.get("onlyApplet") != "1" or x.get("applet")]


@ep("getShopAreaList.action")
def areas(s, r, h):
    return s.areas


@ep("getTableTermList.action")
def desks(s, r, h):
    charges = {a["areaId"]: a.get("serviceChargeList", []) for a in s.areas}
    return [dict(d, parentTermId="", tmSerialNo=d.get("tmSerialNo", d["termId"]),
                 serviceChargeList=d.get("serviceChargeList", charges.get(d["areaId"], [])))
            for d in s.desks.values()]


@ep("getTableTermStateList.action")
def desk_states(s, r, h):
    tid = r.get("tableTalvatiaId")
    return [s.desk_state(t) for t in s.tables if not tid or t == tid]


@ep("getPadTableTermList.action")
def pad_desks(s, r, h):
    return [{"termId": t} for t in s.pad(r)["desks"]]


@ep("batchBindPadTableTerm.action")
def bind_desks(s, r, h):
    p = s.pad(r, False)
    for d in r.get("bindtableTalvatiaIdList") or []:
        s.desk(d.get("termId"))
        if d["termId"] not in p["desks"]:
            p["desks"].append(d["termId"])
    gone = {d.get("termId") for d in r.get("unbindTableTalvatiaIdList") or []}
    p["desks"] = [t for t in p["desks"] if t not in gone]
    return pad_desks(s, r, h)


@ep("openTable.action")
def open_desk(s, r, h):
    tid = r.get("tableTalvatiaId")
    d, t = s.desk(tid)
    if t["tableState"] != "00" and str(r.get("forceOpenTable")).lower() != "true":
        raise Fail("600002", "Desk %s is already open" % d["tableNm"])
    if t["tableState"] == "02" and s.open_order_of(tid):
        raise Fail("600002", "Desk %s has an unpaid order" % d["tableNm"])
    t.update(s.free_desk(tid), tableState="01", guestsCount=num(r.get("guestsCount")), openTm=now(),
             depositAmt=num(r.get("depositAmt")), eatEndTime=num(r.get("eatEndTime")),
             tableMemo=r.get("tableMemo") or "")
    s.desk_changed(tid)
    return {"openTimeStr": t["openTm"], "tableTalvatiaId": tid}


@ep("cleanTable.action")
def clear_desk(s, r, h):
    tid = r.get("tableTalvatiaId")
    d, t = s.desk(tid)
    o = s.open_order_of(tid)
    if o and any(x["dishState"] == "1" for x in o["detailList"]) and s.paid(o) < o["cashierDisAmt"]:
        raise Fail("600003", "Desk %s has an unpaid order" % d["tableNm"])
    if o:  # a paid order is finished by the clearing, an empty one is dropped
        o.update(orderState="05" if s.paid(o) else "00", recUpdTm=now())
    t.update(s.free_desk(tid))
    s.desk_changed(tid)
    return {"tableTalvatiaId": tid, "tableState": "00"}


@ep("modifyOrderBaseInfo.action")
def modify_base(s, r, h):
    tid = r.get("tableTalvatiaId")
    d, t = s.desk(tid)
    o = s.orders.get(num(r.get("orderNo"))) or s.orders.get(t["orderNo"])
    if num(r.get("guestsCount")) > 0:
        t["guestsCount"] = num(r["guestsCount"])
    for k in ("isOrderLocked", "isPrintSettleList"):
        if r.get(k) is not None:
            t[k] = r[k]
    if o is None:
        return {"orderNo": 0, "tableTalvatiaId": tid, "guestsCount": t["guestsCount"]}
    o.update(guestsCount=t["guestsCount"], isOrderLocked=t["isOrderLocked"], isPrintSettleList=t["isPrintSettleList"],
             recUpdTm=now(), orderVersion=o["orderVersion"] + 1)
    return s.out(o)


@ep("createOrder.action", "createAndConfirmOrder.action", "preAddHeavyMealOrder.action", "confirmOrder.action")
def create_order(s, r, h):
    heavy = r.get("isMealOrder") == "1" or h.path.endswith(("preAddHeavyMealOrder.action", "confirmOrder.action"))
    pre = h.path.endswith("preAddHeavyMealOrder.action")
    tid = r.get("tableTalvatiaId") or ""
    o = s.orders.get(num(r.get("orderNo")))
    if heavy and tid:
        d, t = s.desk(tid)
        cur = s.open_order_of(tid)
        if o is None and cur is not None:
            if pre:
                raise Fail("600002", "Desk %s already has order %d" % (d["tableNm"], cur["orderNo"]))
            o = cur
    s.check_stock(o, r.get("detailList"))
    if o is None:
        o = s.new_order(r, s.pad(r, False), heavy)
    elif o["orderState"] not in ("01", "88"):
        raise Fail("030001", "Order %d can no longer be changed" % o["orderNo"])
    s.upsert_lines(o, r.get("detailList"), not pre)  # a pre-order's lines come unpriced (0)
    o.update(orderState="88" if pre else "01", userMemo=r.get("userMemo") or o["userMemo"])
    if r.get("cashierDisList") is not None:
        o["_cashierDisList"] = r["cashierDisList"]
    o["_coupons"] = json.loads((r.get("placeOrderMemberDisReqData") or {}).get("manyCouponJSON") or "[]")
    if r.get("accountMemo") or r.get("accountId"):  # a credit (on-account) order names its debtor
        o.update(accountMemo=r.get("accountMemo") or "", accountId=str(r.get("accountId") or ""))
    if num(r.get("guestsCount")):
        o["guestsCount"] = num(r["guestsCount"])
    if num(r.get("cashReceivedAmt")):  # the cash handed over; goPay sends the order's figure back
        o["cashReceivedAmt"] = num(r["cashReceivedAmt"])
    o["wipeZeroAmt"] = num(r.get("wipeZeroAmt"))  # the pay screen's wipe-zero, off the amount due
    if not any(x["dishState"] == "1" for x in o["detailList"]):
        raise Fail("030008", "The order has no dishes")
    s.total(o)
    s.attach(o)
    return s.out(o)


@ep("addDishes.action", "batchAddOrChangeDish.action")
def add_dishes(s, r, h):
    o = s.order(r.get("orderNo") or r.get("thirdOrderNo"))
    if o["orderState"] not in ("01", "88"):
        raise Fail("030001", "Order %d can no longer be changed" % o["orderNo"])
    s.check_stock(o, r.get("detailList"))
    s.upsert_lines(o, r.get("detailList"))
    if r.get("userMemo"):
        o["userMemo"] = r["userMemo"]
    s.total(o)
    s.attach(o)
    return s.out(o)


def live_line(o, detail_no="", third=""):
    for x in o["detailList"]:
        if x["dishState"] == "1" and ((detail_no and x["detailNo"] == num(detail_no))
                                      or (third and x["thirdDetailNo"] == third)):
            return x
    raise Fail("030009", "Dish %s is not on order %d" % (detail_no or third, o["orderNo"]))


def changeable(s, r):
    o = s.order(r.get("orderNo") or r.get("thirdOrderNo"))
    if o["orderState"] not in ("01", "88"):
        raise Fail("030001", "Order %d can no longer be changed" % o["orderNo"])
    return o


@ep("changeDishCount.action")
def change_count(s, r, h):
    o = changeable(s, r)
    for p in r.get("detailList") or []:
        x = live_line(o, p.get("detailNo"), p.get("thirdDetailNo"))
        n = flt(p.get("goodsNumber"))
        s.stock([dict(x, goodsNumber=n - x["goodsNumber"])], -1)
        x.update(goodsNumber=n, dishUpdTm=now(), disDiscountReason=p.get("disDiscountReason") or "")
        if n <= 0:
            x.update(dishState="0", goodsNumber=0.0)
    s.total(o)
    return s.out(o)


@ep("deleteDishes.action", "removeDishes.action")
def remove_dishes(s, r, h):
    o = changeable(s, r)
    nos, thirds = r.get("removeDetailList") or [], r.get("removeThirdDetailList") or []
    for i in range(max(len(nos), len(thirds))):
        x = live_line(o, nos[i] if i < len(nos) else "", thirds[i] if i < len(thirds) else "")
        x.update(dishState="0", dishCancelReason=r.get("cancelReason") or "", dishUpdTm=now())
        if str(r.get("isNotBackStock")).lower() != "true":
            s.stock([x], +1)
    s.total(o)
    return s.out(o)


@ep("backPartDishes.action")
def back_part(s, r, h):
    o = changeable(s, r)
    x = live_line(o, r.get("detailNo"), r.get("thirdDetailNo"))
    back = flt(r.get("backNumber"))
    if back <= 0 or back > x["goodsNumber"]:
        raise Fail("030009", "Cannot return %s of %s" % (back, x["goodsNumber"]))
    x.update(goodsNumber=round(x["goodsNumber"] - back, 3), dishUpdTm=now())
    if str(r.get("isNotBackStock")).lower() != "true":
        s.stock([dict(x, goodsNumber=back)], +1)
    if x["goodsNumber"] <= 0:
        x["dishState"] = "0"
    s.total(o)
    return s.out(o)


def lines_of(o, nos, thirds):
    """The live lines named by detail number or third-party detail number."""
    nos, thirds = {num(n) for n in nos or []}, set(thirds or [])
    return [x for x in o["detailList"] if x["dishState"] == "1" and (x["detailNo"] in nos or x["thirdDetailNo"] in thirds)]


@ep("hurryDish.action", "callDish.action")
def hurry_or_call(s, r, h):
    """Hurry marks the dishes hurried (1); call starts dishes that wait to be called (2 -> 4)."""
    o = changeable(s, r)
    found = lines_of(o, r.get("hurryDetailList"), r.get("hurryThirdDetailList"))
    call = h.path.endswith("callDish.action")
    if call:
        found = [x for x in found if x["dishHasHurried"] == "2"]
    if not found:
        raise Fail("030009", "No dish of order %d to %s" % (o["orderNo"], "call" if call else "hurry"))
    for x in found:
        x.update(dishHasHurried="4" if call else "1", dishUpdTm=now())
    o.update(recUpdTm=now(), orderVersion=o["orderVersion"] + 1)
    return s.out(o)


@ep("dishConfirm.action")
def dish_confirm(s, r, h):
    """Dishes a guest ordered are confirmed by the waiter, or refused (taken off, back to stock)."""
    o = changeable(s, r)
    ok = lines_of(o, r.get("confirmDetailList"), r.get("confirmThirdDetailList"))
    no = lines_of(o, r.get("cancelDetailList"), r.get("cancelThirdDetailList"))
    if not ok and not no:
        raise Fail("100013", "The dishes of order %d have changed" % o["orderNo"])
    for x in ok:
        x.update(isDishConfirm="1", dishUpdTm=now())
    for x in no:
        x.update(dishState="0", dishCancelReason="Refused by the waiter", dishUpdTm=now())
        s.stock([x], +1)
    s.total(o)
    return s.out(o)


def cancel(s, o, reason):
    if s.paid(o):
        raise Fail("030006", "Order %d has payments and cannot be cancelled" % o["orderNo"])
    if o["orderState"] not in ("01", "88"):
        raise Fail("030001", "Order %d can no longer be cancelled" % o["orderNo"])
    s.stock([x for x in o["detailList"] if x["dishState"] == "1"], +1)
    o.update(orderState="00", orderCancelReason=reason or "", recUpdTm=now(), orderVersion=o["orderVersion"] + 1)
    tid = o["tableTalvatiaId"]
    if tid in s.tables and s.tables[tid]["orderNo"] == o["orderNo"]:
        s.tables[tid].update(s.free_desk(tid))
        s.desk_changed(tid)


@ep("cancelHeavyMealOrder.action")
def cancel_heavy(s, r, h):
    tid = r.get("tableTalvatiaId")
    d, t = s.desk(tid)
    o = s.open_order_of(tid)
    if o is None and t["tableState"] == "01":  # opened, nothing ordered yet: the desk is cleared
        t.update(s.free_desk(tid))
        s.desk_changed(tid)
        return {"tableTalvatiaId": tid, "tableState": "00"}
    if o is None:
        raise Fail("600004", "Desk %s has no order to cancel" % d["tableNm"])
    cancel(s, o, r.get("cancelReason"))
    return s.out(o)


@ep("cancelOrder.action")
def cancel_order(s, r, h):
    o = s.order(r.get("orderNo"))
    cancel(s, o, r.get("cancelReason"))
    return {"orderState": "00", "orderNo": o["orderNo"]}


@ep("queryOrderByNo.action")
def order_info(s, r, h):
    return s.out(s.order(r.get("orderNo")))


@ep("queryOrderDis.action")
def order_dis(s, r, h):
    """The order's discounts: its member and the cashier discounts the pad last sent with it."""
    o = s.order(r.get("orderNo"))
    dis = o.get("_cashierDisList", [])
    return {"orderNo": o["orderNo"], "discountType": "01" if dis else "00", "discountTypeExtra": "00",
            "memberOpenId": o["memberOpenId"], "couponAmt": 0, "integral": 0, "integralDeductionAmt": 0,
            "memberLevelDisAmt": 0, "memberPriceDisAmt": 0, "memberDayDisAmt": 0, "totalMemberDisAmt": 0,
            "memberPoints": 0, "crmDisCouponList": [], "cashierDisList": dis}


@ep("getOrderList.action")
def order_list(s, r, h):
    day = r.get("queryDateCurr") or ""
    lo, hi = r.get("queryDateStart") or day, (r.get("queryDateEnd") or day) + "~"
    states = [x for x in (r.get("orderStateCoalition") or r.get("orderState") or "").split(",") if x]
    res = [o for o in s.orders.values() if (not lo or lo <= o["crtTm"] <= hi)
           and (not states or o["orderState"] in states)
           and all(not r.get(k) or str(o[k]) == str(r[k]) for k in ("tableTalvatiaId", "orderNo", "mealCode"))
           and (not r.get("phone") or o["memberPhone"] == r["phone"])]
    res.sort(key=lambda o: o["crtTm"], reverse=True)
    start, size = num(r.get("startIndex")), num(r.get("pageSize"), 20) or 20
    return [s.out(o) for o in res[start:start + size]], {"totalCount": len(res)}


@ep("goPay.action")
def go_pay(s, r, h):
    o = s.order(r.get("orderNo"))
    part, bar, pt = num(r.get("partPayAmt")), r.get("barCode") or "", r.get("payType") or ""
    second = r.get("secondOrderNo") or ""
    amt = part or (o["cashierDisAmt"] - s.paid(o))
    if pt == "YFK":
        m = s.members.get(r.get("openId") or o["memberOpenId"])
        if m is None:
            raise Fail("100060", "Member not found")
        if m["balance"] < amt:
            raise Fail("030003", "Insufficient member balance")
        rec = s.pay(o, part, "YFK", "Member balance", second)
        m["balance"] -= rec["payAmt"]
        o.update(memberOpenId=m["openId"], memberPhone=m["phone"], memberNickName=m.get("userName", ""))
    elif pt == "account":
        acc = s.account_of(o, r)
        if acc.get("openCreditSetting") == "1" and acc["useCreditAmt"] + amt > acc["totalCreditAmt"]:
            raise Fail("030012", "Credit limit of %s exceeded" % acc["accountName"])
        rec = s.pay(o, part, "account", s.pay_name("account"), second)
        acc["useCreditAmt"] += rec["payAmt"]
        o.update(accountId=str(acc["id"]), accountMemo=o.get("accountMemo") or
                 "%s-%s" % (acc["accountName"], acc["accountPhone"]))
    elif bar:
        pt = pt or ("WECHAT" if bar[:2] in ("10", "11", "12", "13", "14", "15") else
                    "ALIPAY" if bar[:2] in ("25", "26", "27", "28", "29", "30") else "SCAN")
        s.pay(o, part, pt, {"WECHAT": "WeChat Pay", "ALIPAY": "Alipay"}.get(pt, "Scan pay"), second)
    elif not pt:
        raise Fail("030010", "Waiting for the customer to pay")
    else:
        rec_amt = num(r.get("cashReceivedAmt"))
        if pt == "CASH" and rec_amt and rec_amt < amt:
            raise Fail("030004", "Cash received is less than the %d due" % amt)
        s.pay(o, part, pt, s.pay_name(pt), second, rec_amt if pt == "CASH" else 0)
    o["payCashierId"] = r.get("cashierId") or ""
    return {"payState": "00", "orderNo": o["orderNo"], "orderPayList": o["orderPayList"]}


@ep("queryPayState.action")
def pay_state(s, r, h):
    o = s.order(r.get("orderNo"))
    second = num(r.get("secondOrderNo"))
    if (second and any(p["secondOrderNo"] == second for p in o["orderPayList"])) or \
            (not second and o["orderState"] in ("02", "05", "06")):
        return {"payState": "00", "orderState": o["orderState"], "orderPayList": o["orderPayList"]}
    if o["orderState"] == "00":
        raise Fail("030011", "Order %d is closed" % o["orderNo"])
    raise Fail("030010", "Waiting for the customer to pay")


@ep("queryOrderPayList.action")
def pay_list(s, r, h):
    o = s.order(r.get("orderNo"))
    return [p for p in o["orderPayList"] if not r.get("paySsn") or p["paySsn"] == r["paySsn"]]


@ep("multiPayComplete.action")
def multi_complete(s, r, h):
    o = s.order(r.get("orderNo"))
    wipe, paid = num(r.get("wipeZeroAmt")) or o["wipeZeroAmt"], s.paid(o)
    if o["orderState"] in ("01", "88"):
        if wipe != o["wipeZeroAmt"]:  # a wipe not yet off the amount due
            o["wipeZeroAmt"] = wipe
            s.total(o)
        if paid < o["cashierDisAmt"]:
            raise Fail("030005", "Order %d is not fully paid: %d of %d" % (o["orderNo"], paid, o["cashierDisAmt"]))
        s.settle(o)
    return s.out(o)


@ep("getBankPayParam.action")
def pay_url(s, r, h):
    o = s.order(r.get("orderNo"))
    return {"payUrl": "%spay/%s?rmk=%d" % (base_url(h), s.mer["mchntCd"][-7:], o["orderNo"])}


@ep("queryAccountsInfo.action")
def credit_accounts(s, r, h):
    return [s.account_json(a) for a in s.accounts.values()]


@ep("queryAccountsDetailInfo.action")
def credit_account(s, r, h):
    a = s.accounts.get(num(r.get("accountId")))
    if a is None:
        raise Fail("030013", "Credit account %s not found" % r.get("accountId"))
    return {"account": s.account_json(a), "shopRelate": {k: v for k, v in s.account_json(a).items() if k in (
        "openCreditSetting", "useCreditAmt", "totalCreditAmt", "residualCreditAmt")}}


@ep("queryShopPrintConfig.action")
def print_config(s, r, h):
    """The shop's form templates; type 04 is the credit slip, one template per debtor the credit dialog offers."""
    fields = (("chargeName", "accountName"), ("chargePhone", "accountPhone"), ("chargeInfo", "remark"))
    debtors = [{"configList": [{"fieldId": f, "defaultValue": a.get(k, "")} for f, k in fields]}
               for a in s.accounts.values()]
    return [{"templateType": "04", "templateList": debtors}]


@ep("modifyOrderAccountMemo.action")
def credit_memo(s, r, h):
    o = s.order(r.get("orderNo"))
    o.update(accountMemo=r.get("accountMemo") or "", recUpdTm=now())
    return s.out(o)


def group_coupon(s, code, src=""):
    c = s.coupons.get(code or "")
    if c is None:
        raise Fail("030020", "Coupon code %s is not valid" % code)
    if src and src != c["payType"]:
        raise Fail("030022", "Coupon %s does not belong to this platform" % code)
    if c["used"]:
        raise Fail("030021", "Coupon %s was already used on order %s" % (code, c["used"]))
    return c


@ep("prepareQueryCoupon.action")
def coupon_prepare(s, r, h):
    """A group-buy platform's code checked before use: its deal, value and price."""
    c = group_coupon(s, r.get("couponCode"), r.get("couponPayType") or "")
    c["token"] = md5(c["couponCode"] + now())
    return {"payType": c["payType"], "verifyToken": c["token"], "coupons": [dict(
        {k: v for k, v in c.items() if k not in ("used", "token", "payType")}, goodsId=0, thirdProductId=str(c["dealId"]),
        isVoucher=False, couponType="0", couponOperType="1", dealBeginTime="", couponEndTime="")]}


@ep("couponConsume.action")
def coupon_consume(s, r, h):
    """Uses the checked code on the order: one record per code, as the platform answers."""
    q = r.get("groupCouponCodeReq") or {}
    c = group_coupon(s, q.get("couponCode"), q.get("payType") or "")
    if q.get("verifyToken") and q["verifyToken"] != c.get("token"):
        raise Fail("030023", "Coupon %s was not checked first" % c["couponCode"])
    c["used"] = str(num(r.get("orderNo")) or r.get("thirdOrderNo") or "-")
    return [{"orderId": c["used"], "couponCodes": json.dumps([c["couponCode"]]), "originCode": c["couponCode"],
             "dealTitle": c["dealTitle"], "dealid": c["dealId"], "metuanCouponId": c["dealId"],
             "couponBuyPrice": str(c["couponBuyPrice"]), "dealValue": str(c["dealValue"]), "payType": c["payType"],
             "transId": "C%d" % next(s.seq), "createTime": now(), "couponOperType": "1", "result": 0, "message": ""}]


@ep("refundThirdCouponOnline.action", "refundThirdCouponNoOrderNo.action")
def coupon_refund(s, r, h):
    back = [c for c in (s.coupons.get(x) for x in r.get("coupons") or []) if c and c["used"]]
    if not back:
        raise Fail("030024", "No used coupon to refund")
    for c in back:
        c["used"] = ""
    return {"refundCount": len(back)}


@ep("getDouyinCouponCode.action")
def douyin_code(s, r, h):  # the platform's share link for a scanned code
    c = group_coupon(s, r.get("couponCode"))
    return "%scoupon?object_id=%s" % (base_url(h), c["couponCode"])


@ep("syncGroupCoupon.action", "padSyncGroupCoupon.action")
def coupon_sync(s, r, h):
    """The group-buy coupons kept on the order: the ones added, less the ones taken off."""
    o = s.order(r.get("orderNo") or r.get("thirdOrderNo"))
    def key(g):
        return g.get("cashierCouponId"), g.get("cashierDiscountId")
    new = r.get("groupPayList") or []
    gone = {key(g) for g in r.get("shouldDelGroupPayList") or []} | {key(g) for g in new}
    keep = [g for g in o.get("groupPayList", []) if key(g) not in gone] + new
    o.update(groupPayList=keep, recUpdTm=now(), orderVersion=o["orderVersion"] + 1)
    return s.out(o)


@ep("recordMember.action", "backMemberDis.action")
def order_member(s, r, h):
    o = s.order(r.get("orderNo"))
    m = s.members.get(r.get("memberOpenId") or "") if h.path.endswith("recordMember.action") else None
    o.update(memberOpenId=m["openId"] if m else "", memberPhone=m["phone"] if m else "",
             memberNickName=m.get("userName", "") if m else "", recUpdTm=now())
    return s.out(o)


@ep("queryConsumeUserByPhone.action", "getUserCouponByPhone.action", "queryUserByMultPay.action")
def members(s, r, h):
    o = s.orders.get(num(r.get("orderNo")))
    return s.find_members(r.get("phone"), r.get("openId"), r.get("qryUserType") or "", o)


@ep("queryUserInfo.action")
def member_by_open_id(s, r, h):
    return s.find_members(open_id=r.get("openId") or "-")[0]


@ep("registerUser.action")
def register(s, r, h):
    phone, card = r.get("phone") or "", r.get("offlineCardNo") or ""
    if not phone and not card:  # the app registers by phone, by card or by both
        raise Fail("100061", "Enter a phone number or a card number")
    for k, v in (("phone", phone), ("offlineCardNo", card)):
        if v and any(m.get(k) == v for m in s.members.values()):
            raise Fail("100061", "%s is already registered" % v)
    oid = "MB%04d" % (len(s.members) + 1)
    s.members[oid] = {"openId": oid, "phone": phone, "userName": r.get("userName") or phone or card, "balance": 0,
                      "totalPoint": 0, "levelValue": num(r.get("levelValue"), 1),
                      "levelName": next((x["levelName"] for x in s.seed.get("memberLevels", [])
                                         if x["levelValue"] == num(r.get("levelValue"), 1)), "Member"),
                      "offlineCardNo": r.get("offlineCardNo") or "", "sex": r.get("sex") or "",
                      "userBirth": r.get("userbirth") or "", "registTime": now()}
    return s.members[oid].get("wxOpenId", "")  # RegisterVipFragment reads the WeChat openId, "" when none is bound


@ep("getMerRule.action")
def mer_rules(s, r, h):
    rules = [x for x in s.rules if x.get("enabled")]
    if r.get("qryCustomRule") == "0":
        rules = [x for x in rules if x["ruleType"] != "03"]
    if not rules:
        raise Fail("100062", "Recharge rules not enabled")
    return [dict({k: v for k, v in x.items() if k != "enabled"}, merchantCode=s.mer["mchntCd"], state="01")
            for x in rules]


@ep("rechargePay.action")
def recharge_pay(s, r, h):
    no, oid = r.get("mchntOrderNo") or "", r.get("openId") or ""
    if no in s.recharges:
        raise Fail("030001", "Duplicate recharge order %s" % no)
    if oid not in s.members:
        raise Fail("100060", "Member not found")
    rule = next((x for x in s.rules if x["id"] == num(r.get("ruleId")) and x.get("enabled")), None)
    if rule is None:
        raise Fail("100062", "Recharge rules not enabled")
    charge = num(r.get("chargeAmt")) or rule["charge"]
    if charge <= 0:
        raise Fail("100063", "The recharge amount must be positive")
    free = num(r.get("freeAmt")) if rule["ruleType"] != "01" else rule["free"]
    pt, bar = r.get("payType") or "", r.get("barCode") or ""
    rc = s.recharges[no] = {"no": no, "openId": oid, "chargeAmt": charge, "freeAmt": free,
                            "freePoint": num(r.get("freePoint")) or rule.get("freePoint", 0), "state": "wait",
                            "payName": {"CASH": "Cash"}.get(pt, pt or "Scan pay"), "crt": time.time(),
                            "payType": pt or "SCAN", "promoterNo": r.get("promoterNo") or ""}
    if not pt and not bar:
        raise Fail("000001", "Waiting for the customer to pay")
    return s.recharge_done(rc)


@ep("rechargeQuery.action")
def recharge_query(s, r, h):
    rc = s.recharges.get(r.get("mchntOrderNo") or "")
    if rc is None:
        raise Fail("030007", "Recharge order not found")
    if rc["state"] == "paid":
        m = s.members[rc["openId"]]
        return {"balance": m["balance"], "payName": rc["payName"], "payTime": rc["payTime"]}
    if time.time() - rc["crt"] > 120:
        rc["state"] = "closed"
        raise Fail("100036", "Timeout")
    raise Fail("030010", "Waiting for the customer to pay")


@ep("getSmsCode.action")
def sms_code(s, r, h):
    phone = r.get("phone") or ""
    if not phone:
        raise Fail("100071", "The phone number is empty")
    s.sms[phone] = "%06d" % secrets.randbelow(1000000)  # the phone reads it at GET /sms/<phone>
    return {}


@ep("verifySmsCode.action")
def sms_verify(s, r, h):
    s.check_sms(r.get("phone") or "", r.get("smsCode"))
    return {}


@ep("memQuickLogin.action")
def member_sms_login(s, r, h):
    phone = r.get("phone") or ""
    s.check_sms(phone, r.get("checkCode"))
    return s.find_members(phone, kind="01")


@ep("queryByShortPhone.action")
def member_short_phone(s, r, h):
    q = r.get("shortPhone") or "-"
    return [{"phone": m["phone"], "imgUrl": "", "realName": m.get("userName", ""), "userName": m.get("userName", "")}
            for m in s.members.values() if m["phone"].endswith(q)]


@ep("supplementMemInfo.action")
def member_edit(s, r, h):
    m = s.member(r.get("openId"))
    pwd, sure, old = (base64.b64decode(r.get(k) or "").decode() for k in ("pwd", "pwdSure", "oldPwd"))
    for k in ("phone", "offlineCardNo"):
        if r.get(k) and any(x is not m and x.get(k) == r[k] for x in s.members.values()):
            raise Fail("100061", "%s is already used by another member" % r[k])
    if pwd and (pwd != sure or (m.get("pwd") and old != m["pwd"])):
        raise Fail("100072", "The passwords differ or the old password is wrong")
    m.update({k: r[k] for k in ("phone", "userName", "offlineCardNo") if r.get(k)})
    if pwd:
        m["pwd"] = pwd
    return s.member_json(m)


@ep("findNewPwd.action")
def member_new_pwd(s, r, h):
    m = s.member(r.get("openId"))
    s.check_sms(m["phone"], r.get("checkCode"))
    if not r.get("pwd") or r.get("pwd") != r.get("pwdSure"):
        raise Fail("100072", "The passwords differ")
    m["pwd"] = r["pwd"]
    return {}


@ep("checkUserPwd.action")
def member_check_pwd(s, r, h):
    if s.member(r.get("openId")).get("pwd") != r.get("userPw"):
        raise Fail("100073", "Incorrect member password")
    return {}


@ep("verifyNoPwdPay.action")
def member_no_pwd(s, r, h):
    m = s.member(r.get("openId"))
    return {"checkPwd": "1" if m.get("pwd") and num(r.get("orderAmt")) > m.get("noPwdLimit", 0) else "0"}


@ep("queryMoreCoupon.action")
def member_coupons(s, r, h):
    m = s.member_json(s.member(r.get("openId")), s.orders.get(num(r.get("orderNo"))))
    size, page = max(1, num(r.get("pageSize"), 50)), max(1, num(r.get("pageNum"), 1))
    return [dict(m, canUseCouponList=m["canUseCouponList"][(page - 1) * size:page * size])]


@ep("handUseCoupon.action")
def member_use_coupon(s, r, h):
    m = s.member(r.get("openId"))
    c = next((c for c in m.get("coupons", []) if str(c["couponId"]) == str(r.get("couponId"))), None)
    n = max(1, num(r.get("couponNum"), 1))
    if c is None or c["totalSum"] < n:
        raise Fail("100080", "The member holds no such coupon")
    if c.get("favbType") == "00" and num(r.get("couponAmt")) > c["couponFee"]:
        raise Fail("100081", "The write-off amount exceeds the coupon's %d" % c["couponFee"])
    c["totalSum"] -= n
    m["coupons"] = [x for x in m["coupons"] if x["totalSum"] > 0]
    m.setdefault("couponUses", []).append({"couponId": c["couponId"], "couponAmt": num(r.get("couponAmt")),
                                           "couponNum": n, "time": now()})
    return {"couponId": c["couponId"], "couponSum": sum(x["totalSum"] for x in m["coupons"])}


def qr_url(s, h, no):
    return quote("%spay/%s?rmk=%s" % (base_url(h), s.mer["mchntCd"][-7:], no), safe="")


@ep("createUrlByMainScan.action")
def member_main_scan(s, r, h):
    """The QR the customer scans to pay a recharge (type 00) or a times card (08); the pay page settles it."""
    no, m = r.get("orderNo") or "", s.member(r.get("openId"))
    if not no or no in s.recharges:
        raise Fail("030001", "Duplicate order %s" % no)
    if r.get("type") == "08":
        c = s.cards.get(num(r.get("timesCardId")))
        if c is None:
            raise Fail("100082", "Card %s is not sold here" % r.get("timesCardId"))
        s.recharges[no] = {"no": no, "kind": "card", "openId": m["openId"], "timesCardId": c["timesCardId"],
                           "userCardId": num(r.get("userCardId")), "chargeAmt": num(r.get("orderAmt")) or c["price"],
                           "payName": "Scan pay", "payType": "SCAN", "state": "wait", "crt": time.time()}
        return {"url": qr_url(s, h, no)}
    rule = next((x for x in s.rules if x["id"] == num(r.get("ruleId")) and x.get("enabled")), None)
    if rule is None:
        raise Fail("100062", "Recharge rules not enabled")
    charge = num(r.get("orderAmt")) or rule["charge"]
    s.recharges[no] = {"no": no, "openId": m["openId"], "chargeAmt": charge, "state": "wait", "crt": time.time(),
                       "freeAmt": rule["free"] if rule["ruleType"] == "01" else num(r.get("free")),
                       "freePoint": num(r.get("freePoint")) or rule.get("freePoint", 0), "payName": "Scan pay",
                       "payType": "SCAN", "promoterNo": r.get("promoterNo") or ""}
    return {"url": qr_url(s, h, no)}


@ep("queryMemLevelInfoList.action")
def member_levels(s, r, h):
    return s.seed.get("memberLevels", [])


@ep("queryMchntReserveFields.action")
def member_fields(s, r, h):
    return s.seed.get("memberFields", [])


@ep("getShopMemInfo.action")
def member_labels(s, r, h):
    return {"queryLabelInfo": s.seed.get("memberLabels", [])}


@ep("getShopPromoterList.action")
def promoters(s, r, h):
    return s.seed.get("promoters", [])


def card_json(s, c, m):
    uc = next((x for x in m.get("cards", []) if x["timesCardId"] == c["timesCardId"]), None) if m else None
    return dict(c, price=float(c["price"]), userCardId=uc["userCardId"] if uc else 0,
                remainTimes=uc["remainTimes"] if uc else 0, goodsIdList=[g["goodsId"] for g in c["cardRelateList"]])


@ep("getMerCardList.action")
def mer_cards(s, r, h):
    m = s.members.get(r.get("openId") or "")
    return [card_json(s, c, m) for c in s.cards.values() if not r.get("cardType") or c.get("cardType") == r["cardType"]]


@ep("goBuyCard.action")
def buy_card(s, r, h):
    no, m = r.get("mchntOrderNo") or "", s.member(r.get("openId"))
    c = s.cards.get(num(r.get("timesCardId")))
    if c is None:
        raise Fail("100082", "Card %s is not sold here" % r.get("timesCardId"))
    if no in s.recharges:
        raise Fail("030001", "Duplicate order %s" % no)
    pt, bar, amt = r.get("payType") or "", r.get("barCode") or "", num(r.get("cardAmt")) or c["price"]
    rc = s.recharges[no] = {"no": no, "kind": "card", "openId": m["openId"], "timesCardId": c["timesCardId"],
                            "userCardId": num(r.get("userCardId")), "chargeAmt": amt, "state": "wait",
                            "crt": time.time(), "payType": pt or "SCAN",
                            "payName": {"CASH": "Cash", "YFK": "Member balance"}.get(pt, pt or "Scan pay")}
    if not pt and not bar:
        raise Fail("000001", "Waiting for the customer to pay")
    if pt == "YFK":
        if m["balance"] < amt:
            rc["state"] = "closed"
            raise Fail("030003", "Insufficient member balance")
        m["balance"] -= amt
    return s.recharge_done(rc)


@ep("buyCardQuery.action")
def buy_card_query(s, r, h):
    return recharge_query(s, r, h)


@ep("getUserCardList.action")
def user_cards(s, r, h):
    m, o = s.member(r.get("openId")), s.orders.get(num(r.get("orderNo")))
    goods = {x["goodsId"] for x in o["detailList"] if x["dishState"] == "1"} if o else None
    cards = [dict(card_json(s, s.cards[uc["timesCardId"]], m), **s.user_card(uc)) for uc in m.get("cards", [])]
    ok = [c for c in cards if c["remainTimes"] > 0 and (goods is None or goods & set(c["goodsIdList"]))]
    return {"usableCardList": ok, "unusableCardList": [c for c in cards if c not in ok]}


def charge_record(s, rc):
    m = s.members[rc["openId"]]
    return {"mchntOrderNo": rc["no"], "openId": m["openId"], "phone": m["phone"],
            "memberCardNo": m.get("offlineCardNo", ""), "orderAmt": rc["chargeAmt"], "balance": rc.get("balance", 0),
            "refundAmt": rc.get("refundAmt", 0), "refundFreeAmt": rc.get("refundFreeAmt", 0),
            "payTime": rc.get("payTime", ""), "isInvoiceFlag": True, "invoiceState": rc.get("invoiceState", "0"),
            "payType": rc["payType"], "payState": {"paid": "00", "refunded": "03"}.get(rc["state"], "01"),
            "refundState": "01" if rc["state"] == "refunded" else ""}  # 01: the paid money's return awaits the store


def charges(s, open_id=""):
    res = [rc for rc in s.recharges.values() if rc.get("kind") != "card" and rc["state"] in ("paid", "refunded")
           and (not open_id or rc["openId"] == open_id)]
    return sorted(res, key=lambda rc: rc["payTime"], reverse=True)


@ep("rechargeList.action")
def recharge_list(s, r, h):
    size, page = max(1, num(r.get("pageSize"), 20)), max(1, num(r.get("pageIndex"), 1))
    return [charge_record(s, rc) for rc in charges(s, s.member(r.get("openId"))["openId"])][(page - 1) * size:page * size]


def charge_detail(s, rc):
    m = s.members[rc["openId"]]
    return {"orderType": "00", "chargeAmt": rc["chargeAmt"], "freeAmt": rc["freeAmt"], "freeFoint": rc["freePoint"],
            "balance": rc.get("balance", 0), "payType": rc["payType"], "payTimeStr": rc.get("payTime", ""),
            "fyTraceNo": rc["no"], "promoterName": rc.get("promoterNo", ""), "offlineCardNo": m.get("offlineCardNo", ""),
            "payState": "00" if rc["state"] == "paid" else "03", "orderAmt": rc["chargeAmt"], "mchntOrderNo": rc["no"],
            "userName": m.get("userName", ""), "phone": m["phone"]}


@ep("rechargeDetail.action")
def recharge_detail(s, r, h):
    lo, hi, q = r.get("beginTimeStr") or "", (r.get("endTimeStr") or "") + "~", r.get("queryParam") or ""
    res = [charge_detail(s, rc) for rc in charges(s) if lo <= rc["payTime"] <= hi]
    res = [x for x in res if not q or q in (x["phone"], x["offlineCardNo"], x["mchntOrderNo"])]
    size, page = max(1, num(r.get("pageSize"), 20)), max(1, num(r.get("pageIndex"), 1))
    return res[(page - 1) * size:page * size]


def paid_charge(s, r):
    rc = s.recharges.get(r.get("mchntOrderNo") or "")
    if rc is None or rc.get("kind") == "card" or rc["openId"] != (r.get("openId") or rc["openId"]):
        raise Fail("030007", "Recharge order not found")
    return rc


@ep("orderRechargeDetail.action")
def recharge_reprint(s, r, h):
    return charge_detail(s, paid_charge(s, r))


@ep("rechargeRefund.action")
def recharge_refund(s, r, h):
    rc, m = paid_charge(s, r), s.member(r.get("openId"))
    if rc["state"] != "paid":
        raise Fail("030001", "Recharge %s is already refunded" % rc["no"])
    back = rc["chargeAmt"] + rc["freeAmt"]
    if m["balance"] < back:
        raise Fail("030003", "The balance %d no longer holds the recharged %d" % (m["balance"], back))
    m["balance"] -= back
    m["totalPoint"] = max(0, m.get("totalPoint", 0) - rc["freePoint"])
    rc.update(state="refunded", refundAmt=rc["chargeAmt"], refundFreeAmt=rc["freeAmt"], balance=m["balance"])
    return charge_record(s, rc)


@ep("getRechargeInvoiceState.action")
def recharge_invoice_state(s, r, h):
    return {"invoiceState": paid_charge(s, r).get("invoiceState", "0")}


@ep("rechargeInvoicing.action")
def recharge_invoice(s, r, h):
    rc = paid_charge(s, r)
    if rc["state"] != "paid":
        raise Fail("030001", "Recharge %s is refunded" % rc["no"])
    rc["invoiceState"] = "1"
    return {"invoiceUrl": "%sinvoice/%s" % (base_url(h), rc["no"])}


@ep("heartbeat")
def heartbeat(s, r, h):
    return {"time": now()}


@ep("testOffline.action")
def test_offline(s, r, h):
    """Answers as the shop's LAN main register does when a pad probes it."""
    lan = s.seed.get("lanServer", {})
    return {"appSn": s.shop["appSn"], "model": lan.get("model", ""), "enableOffline": bool(lan.get("enableOffline")),
            "shopId": s.shop["shopId"], "shopName": s.shop["shopName"], "serverTime": now()}


def multipart(ctype, body):
    """A multipart/form-data upload: its fields as text, its files as {filename, data}."""
    msg = BytesParser(policy=email.policy.HTTP).parsebytes(b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + body)
    out = {}
    for part in msg.iter_parts():
        name, data = part.get_param("name", header="content-disposition"), part.get_payload(decode=True) or b""
        fn = part.get_filename()
        out[name] = {"filename": fn, "data": data} if fn is not None else data.decode("utf-8", "replace")
    return out


def png(seed):
    """A small solid picture (the shop's advert images), its colour taken from the name."""
    rgb = hashlib.md5(seed.encode()).digest()[:3]
    w, hgt = 64, 36
    rows = b"".join(b"\x00" + rgb * w for _ in range(hgt))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, hgt, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


def apk(v):
    """A small package file for a listed release (an APK is a zip): its manifest names the release."""
    buf = io.BytesIO()
    with zipfile.ZipFile(buf, "w", zipfile.ZIP_DEFLATED) as z:
        z.writestr("META-INF/MANIFEST.MF", "Manifest-Version: 1.0\nApp-Type: %s\nVersion-Name: %s\nCheck-Code: %s\n"
                   % (v["appType"], v["versionName"], v.get("checkCode", "")))
    return buf.getvalue()


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    shop = None

    def log_message(self, fmt, *args):
        if self.server.verbose:
            sys.stderr.write("%s %s\n" % (now(), fmt % args))

    def send(self, code, body, ctype="application/json; charset=utf-8", head=False):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        if not head:
            self.wfile.write(body)

    def answer(self, code, msg, data=None, extra=None):
        env = {"resultCode": code, "resultMsg": msg, "data": {} if data is None else data}
        env.update(extra or {})
        self.send(200, json.dumps(env, ensure_ascii=False).encode())

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        self.path = urlsplit(self.path).path.lstrip("/")
        raw = body.decode("utf-8", "replace")
        try:
            req = multipart(self.headers.get("Content-Type", ""), body) if \
                self.headers.get("Content-Type", "").startswith("multipart/") else json.loads(raw) \
                if raw.strip().startswith("{") else {k: v[-1] for k, v in parse_qs(raw).items()}
        except ValueError:
            return self.answer("100002", "The request body is not JSON")
        f = H.get(self.path) or next((v for k, v in H.items() if self.path.endswith("/" + k)), None)
        if f is None:
            return self.answer("100404", "Unknown service %s" % self.path)
        if self.path in self.server.fail:
            return self.answer("999999", "System internal error")
        try:
            with self.shop.lock:
                res = f(self.shop, req, self)
            data, extra = res if isinstance(res, tuple) else (res, None)
            self.answer(OK, "success", data, extra)
        except Fail as e:
            self.answer(e.code, e.msg)
        except Exception as e:  # noqa: BLE001 - a bug must still answer in the envelope
            print("error in %s: %r" % (self.path, e), file=sys.stderr)
            self.answer("999999", "System internal error")

    def do_GET(self, head=False):
        u = urlsplit(self.path)
        q = {k: v[-1] for k, v in parse_qs(u.query).items()}
        s = self.shop
        if u.path.startswith("/goodsZip/"):
            with s.lock:
                return self.send(200, goods_zip_bytes(s), "application/zip", head)
        if u.path.startswith("/ads/") and any(a["advertPicture"] == u.path[1:] for a in s.shop.get("tabletAdvertList", [])):
            return self.send(200, png(u.path), "image/png", head)
        release = u.path.startswith("/apk/") and next((v for v in s.seed.get("appVersions", [])
                                                       if v["versionUrl"] == u.path[1:]), None)
        if release:
            return self.send(200, apk(release), "application/vnd.android.package-archive", head)
        if u.path.rstrip("/").endswith("/heartbeat"):
            return self.send(200, json.dumps({"resultCode": OK, "resultMsg": "success", "data": {}}).encode(),
                             head=head)
        if u.path.startswith("/sms/"):  # the member's phone: the last verification code sent to it
            with s.lock:
                code = s.sms.get(u.path[5:])
            return self.send(200 if code else 404, (code or "no message").encode(), "text/plain", head)
        if "/pay/" in u.path and q.get("rmk"):
            with s.lock:
                try:
                    msg = self.customer_pays(q)
                except Fail as e:
                    msg = e.msg
                except Exception as e:  # noqa: BLE001
                    print("error in %s: %r" % (u.path, e), file=sys.stderr)
                    msg = "System internal error"
            return self.send(200, ("<html><body><p>%s</p></body></html>" % msg).encode(), "text/html; charset=utf-8",
                             head)
        self.send(404, b"not found", "text/plain", head)

    def do_HEAD(self):
        self.do_GET(head=True)

    def customer_pays(self, q):
        """The customer's phone opened the pay QR code: the order (or member recharge) is paid."""
        s, no = self.shop, q["rmk"]
        rc = s.recharges.get(no)
        if rc is not None:
            if rc["state"] != "wait":
                raise Fail("030001", "Recharge %s is %s" % (no, rc["state"]))
            s.recharge_done(rc)
            s.push(s.shop["appSn"], {"toObject": "20", "orderNo": no})
            return "Paid %.2f for %s" % (rc["chargeAmt"] / 100, "the times card" if rc.get("kind") else "the recharge")
        o = s.order(no)
        rec = s.pay(o, num(q.get("a")) if q.get("eo") else 0, "SCAN", "Scan pay", q.get("eo") or "")
        return "Paid %.2f for order %d" % (rec["payAmt"] / 100, o["orderNo"])


def main():
    ap = argparse.ArgumentParser(description="Stand-in shop SaaS server")
    ap.add_argument("--port", type=int, default=8765)
    ap.add_argument("--seed", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "seed.json"))
    ap.add_argument("--more-seed", help="a second seed whose lists are added to the seed's")
    ap.add_argument("--mqtt", default="localhost:1883", help="broker host:port for push, or 'none'")
    ap.add_argument("--verbose", action="store_true")
    ap.add_argument("--fail", action="append", default=[], help="a service that answers with a failure (repeatable)")
    a = ap.parse_args()
    broker = None
    if a.mqtt != "none":
        host, _, port = a.mqtt.rpartition(":")
        broker = (host, int(port))
    with open(a.seed, encoding="utf-8") as f:
        seed = json.load(f)
    if a.more_seed:
        with open(a.more_seed, encoding="utf-8") as f:
            for k, v in json.load(f).items():
                seed[k] = seed.get(k, []) + v
    Handler.shop = Shop(seed, broker)
    srv = ThreadingHTTPServer(("localhost", a.port), Handler)
    srv.verbose, srv.fail = a.verbose, a.fail
    print("shop server on http://localhost:%d/ (seed %s, push %s)" % (a.port, a.seed, a.mqtt), flush=True)
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
